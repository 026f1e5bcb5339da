package com.pellarix.gramsieve.internal;

/**
 * A no-argument function that returns the value it captured (kind 0).
 */
public final class CapturingLambda implements ActionProvider {
    public final int kind;
    public final Object value;

    public CapturingLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
