package com.pellarix.gramsieve.internal;

/**
 * Counts started and resumed screens of the process and sends pause and stop when they drop to 0.
 */
public final class LifecycleDispatcher {
    public final LifecycleEvents registry = new LifecycleEvents();
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
