package com.pellarix.gramsieve.internal;

/**
 * Where a message stands in its group of child messages (an album or a grouped send): the
 * group's size and the message's index in it.
 */
public final class ChildListInfo {
    /** Nothing known about the group. */
    public static final ChildListInfo EMPTY = new ChildListInfo(0, -1);
    /** A single message: a group of one, at index 0. */
    public static final ChildListInfo DEFAULT = new ChildListInfo(1, 0);

    public final int size;
    public final int index;

    public ChildListInfo(int size, int index) {
        this.size = size;
        this.index = index;
    }
}
