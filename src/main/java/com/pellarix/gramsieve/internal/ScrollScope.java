package com.pellarix.gramsieve.internal;

/**
 * What a scroll job runs in: the scroll metrics it moves.
 */
public final class ScrollScope {
    public final ScrollMetrics metrics;

    public ScrollScope(ScrollMetrics metrics) {
        this.metrics = metrics;
    }
}
