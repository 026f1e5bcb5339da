// Stand-in: Compose's fling calculator (the physics of Android's OverScroller spline fling).
package com.pellarix.gramsieve.internal;

/**
 * Works out how far and how long a fling runs from its initial velocity, for a friction and a
 * screen density.
 */
public final class CurveTable {
    private static final float INFLEXION = 0.35f;
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    public final float friction;
    /** Gravity in pixels per second squared, scaled by friction's 0.84 tuning. */
    public final float physicalCoefficient;

    public CurveTable(float friction, float density) {
        this.friction = friction;
        this.physicalCoefficient = 9.80665f * 39.37f * density * 160f * 0.84f;
    }

    public Segment segmentFor(float velocity) {
        double deceleration = Math.log(INFLEXION * Math.abs(velocity) / (friction * physicalCoefficient));
        double decelMinusOne = DECELERATION_RATE - 1.0;
        long duration = (long) (1000.0 * Math.exp(deceleration / decelMinusOne));
        float distance = (float) (friction * physicalCoefficient * Math.exp(DECELERATION_RATE / decelMinusOne * deceleration));
        return new Segment(velocity, distance, duration);
    }
}
