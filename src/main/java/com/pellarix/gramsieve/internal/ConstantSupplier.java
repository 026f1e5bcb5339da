package com.pellarix.gramsieve.internal;

import java.util.function.BooleanSupplier;

/**
 * A BooleanSupplier that always gives the same answer: 0 is false, anything else true.
 */
public final class ConstantSupplier implements BooleanSupplier {
    public final int value;

    public ConstantSupplier(int value) {
        this.value = value;
    }

    @Override
    public boolean getAsBoolean() {
        return value != 0;
    }
}
