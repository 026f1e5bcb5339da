package com.pellarix.gramsieve.internal;

import java.util.function.Consumer;

/**
 * An update held back until apply; apply(true) forces it even if nothing changed.
 */
public final class PendingUpdate {
    private final Consumer<Boolean> action;

    public PendingUpdate(Consumer<Boolean> action) {
        this.action = action;
    }

    public void apply(boolean force) {
        action.accept(force);
    }
}
