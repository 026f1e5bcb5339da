/*
 * Holds motion fields; snapshot copies offsetX, offsetY and velocity into a MotionSnapshot under
 * the instance lock.
 */
package com.pellarix.gramsieve.internal;

public final class SnapshotState3 {
    public boolean dirty;
    public boolean initialized;
    public long startTime;
    public long offsetX;
    public long offsetY;
    public long velocity;

    public final synchronized MotionSnapshot snapshot() {
        return new MotionSnapshot(this.offsetX, this.offsetY, this.velocity);
    }
}
