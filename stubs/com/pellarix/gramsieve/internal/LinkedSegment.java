// Stand-in: kotlinx.coroutines' Segment, one fixed-size block of a channel's linked list of slots.
package com.pellarix.gramsieve.internal;

/**
 * A segment of getSegmentSize() slots, linked to the segments before and after it. pointers counts
 * the references to the segment from the channel's counters; once every slot has been cleaned and
 * nothing points at it, the segment unlinks itself.
 */
public abstract class LinkedSegment {
    public final long id;
    public LinkedSegment prev;
    public LinkedSegment next;
    private int pointers;
    private int cleanedSlots;

    public LinkedSegment(long id, LinkedSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
        if (prev != null) {
            prev.next = this;
        }
    }

    public abstract int getSegmentSize();

    /** Resumes or cancels the waiter of a slot when the coroutine context is cancelled. */
    public abstract void resumeSlot(int index, ContentHolder context);

    /** Marks one more slot cleaned; a segment with all slots cleaned and no pointers is unlinked. */
    public void cleanup() {
        cleanedSlots++;
        if (cleanedSlots == getSegmentSize() && pointers == 0 && next != null) {
            if (prev != null) {
                prev.next = next;
            }
            next.prev = prev;
        }
    }
}
