package com.pellarix.gramsieve.internal;

/**
 * The counters of a SessionCaches: its cache work (LevelStats) and its event dispatcher
 * (DispatcherSnapshot).
 */
public final class StatsRegistry {
    public final Object counters = new LevelStats();
    public final Object dispatcher = new DispatcherSnapshot();
}
