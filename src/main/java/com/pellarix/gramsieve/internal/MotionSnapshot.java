package com.pellarix.gramsieve.internal;

/**
 * The offsets and velocity of a motion, read together from SnapshotState3 so they belong to the
 * same moment.
 */
public final class MotionSnapshot {
    public final long offsetX;
    public final long offsetY;
    public final long velocity;

    public MotionSnapshot(long offsetX, long offsetY, long velocity) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.velocity = velocity;
    }
}
