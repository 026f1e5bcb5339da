/*
 * Timing state whose synchronized stop clears running and increments version in one step.
 */
package com.pellarix.gramsieve.internal;

public final class VersionedState {
    public long lastUpdate;
    public long startTime;
    public boolean running;
    public long version;

    public final synchronized void stop() {
        running = false;
        version++;
    }
}
