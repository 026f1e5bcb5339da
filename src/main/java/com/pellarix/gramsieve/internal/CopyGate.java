package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Lets a copy action through once: getAsBoolean is true on the first call made while the
 * condition is met, and false after that.
 */
public final class CopyGate implements BooleanSupplier {
    /** Whether the copy may happen now. */
    public interface Condition {
        boolean isMet();
    }

    public final Condition condition;
    public final AtomicBoolean open = new AtomicBoolean(true);

    public CopyGate(Condition condition) {
        this.condition = condition;
    }

    @Override
    public boolean getAsBoolean() {
        return condition.isMet() && open.compareAndSet(true, false);
    }
}
