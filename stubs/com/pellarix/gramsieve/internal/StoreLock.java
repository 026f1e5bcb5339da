// Stand-in: the per-axis animation specs of a Compose vectorized spec (animation.core's Animations).
package com.pellarix.gramsieve.internal;

/**
 * Hands out the animation of each vector component. Built from one spec that serves every axis
 * (the spec must implement Axis). A fling-decay holder keeps its CurveTable in curves.
 */
public final class StoreLock {
    /** The animation of one float component. */
    public interface Axis {
        float value(long playTimeNanos, float initial, float target, float initialVelocity);

        float velocity(long playTimeNanos, float initial, float target, float initialVelocity);

        float endVelocity(float initial, float target, float initialVelocity);

        long duration(float initial, float target, float initialVelocity);
    }

    public final int kind;
    public final Object spec;
    public Object curves;

    public StoreLock(int kind, Object spec) {
        this.kind = kind;
        this.spec = spec;
    }

    public Axis axis(int index) {
        return (Axis) spec;
    }
}
