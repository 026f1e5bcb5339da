package com.pellarix.gramsieve.internal;

public final class FlagCount {
    public final boolean enabled;
    public final int count;

    public FlagCount(int count, boolean enabled) {
        this.enabled = enabled;
        // Negative counts are clamped, e.g. -3 becomes 0.
        this.count = Math.max(0, count);
    }
}
