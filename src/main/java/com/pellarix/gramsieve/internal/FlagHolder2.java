package com.pellarix.gramsieve.internal;

/**
 * One running load or write of an EntryStore key; enabled is set when the key is invalidated
 * meanwhile, so the result is not cached.
 */
public final class FlagHolder2 {
    public volatile boolean enabled;
}
