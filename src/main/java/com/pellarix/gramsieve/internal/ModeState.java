package com.pellarix.gramsieve.internal;

import java.util.HashMap;

/**
 * The stored switch and mode of one type in FilterDatabase, whether its old entries were
 * migrated, and the per-chat answers already read.
 */
public final class ModeState {
    public boolean enabled;
    public EnhancementMode mode;
    public boolean loaded;
    public final HashMap<Long, Boolean> cache = new HashMap<>();

    public ModeState(boolean enabled, EnhancementMode mode, boolean loaded) {
        this.enabled = enabled;
        this.mode = mode;
        this.loaded = loaded;
    }
}
