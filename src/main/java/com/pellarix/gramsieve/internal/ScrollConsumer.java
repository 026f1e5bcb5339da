package com.pellarix.gramsieve.internal;

/**
 * Takes a scroll delta dx along with consumed and out arrays; an implementer reports its
 * overscroll distance, which is zero by default.
 */
public interface ScrollConsumer {
    void consumeScroll(ScrollContainer container, int dx, int[] consumed, LayoutDirection layoutDirection, int[] out);
    default float getOverscrollDistance(){return 0f;}
}
