package com.pellarix.gramsieve.internal;

/**
 * A remembered callback wrapper: invoking it calls the wrapped function. kind tells the uses apart
 * (0 sheet dismiss, 1 chip click).
 */
public final class FunctionAdapter implements NullaryFunction {
    public final NullaryFunction target;
    public final int kind;

    public FunctionAdapter(NullaryFunction target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        target.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
