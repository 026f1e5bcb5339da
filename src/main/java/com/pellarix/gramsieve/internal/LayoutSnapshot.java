package com.pellarix.gramsieve.internal;

/**
 * A view's layout as seen when a menu tag was prepared: the cache store then in use, the size and
 * the adapter position.
 */
public final class LayoutSnapshot {
    public final Object store;
    public final int width;
    public final int height;
    public final int position;

    public LayoutSnapshot(Object store, int width, int height, int position) {
        this.store = store;
        this.width = width;
        this.height = height;
        this.position = position;
    }
}
