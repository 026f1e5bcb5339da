package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state behind a pull-to-refresh nested scroll (CounterBuffer as FrameClock): the two springs
 * (pulled distance and shown offset), whether pulling is enabled, and the offset the indicator
 * rests at (anchor) once pulled past limit.
 */
public final class SpringHolder {
    public final SpringPair springs;
    public final AtomicBoolean enabled;
    public final float anchor;
    public final float limit;

    public SpringHolder(SpringPair springs, boolean enabled, float anchor, float limit) {
        this.springs = springs;
        this.enabled = new AtomicBoolean(enabled);
        this.anchor = anchor;
        this.limit = limit;
    }
}
