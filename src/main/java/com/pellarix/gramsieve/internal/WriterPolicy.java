package com.pellarix.gramsieve.internal;

import java.util.function.BooleanSupplier;

/**
 * Whether a log writer may rotate and prune its files. Level 0 forbids it; any higher level, such
 * as the log pipeline's 2, allows it.
 */
public final class WriterPolicy implements BooleanSupplier {
    public final int level;

    public WriterPolicy(int level) {
        this.level = level;
    }

    @Override
    public boolean getAsBoolean() {
        return level > 0;
    }
}
