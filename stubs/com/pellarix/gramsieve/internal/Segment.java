// Stand-in: the outcome of a fling from Compose's fling calculator (FlingInfo).
package com.pellarix.gramsieve.internal;

/**
 * A fling: its initial velocity (delta, whose sign is the direction), the distance it covers
 * (scale) and its duration in milliseconds.
 */
public final class Segment {
    public final float delta;
    public final float scale;
    public final long duration;

    public Segment(float delta, float scale, long duration) {
        this.delta = delta;
        this.scale = scale;
        this.duration = duration;
    }
}
