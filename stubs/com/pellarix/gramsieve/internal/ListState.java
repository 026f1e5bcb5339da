// Stand-in: Compose's LazyListState (scroll position of a lazy list).
package com.pellarix.gramsieve.internal;

/**
 * The first visible item and how far it is scrolled, in pixels.
 */
public final class ListState {
    public int firstVisibleItemIndex;
    public int firstVisibleItemScrollOffset;

    public ListState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }
}
