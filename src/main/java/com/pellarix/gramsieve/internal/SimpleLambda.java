package com.pellarix.gramsieve.internal;

/**
 * A one-argument predicate chosen by kind; kind 7 tells whether the argument is not null.
 */
public final class SimpleLambda implements ComposeFunction {
    public final int kind;

    public SimpleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 7:
                return Boolean.valueOf(argument != null);
            default:
                throw new IllegalStateException("Unknown predicate kind " + kind);
        }
    }
}
