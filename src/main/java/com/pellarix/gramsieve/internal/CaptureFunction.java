package com.pellarix.gramsieve.internal;

/**
 * A one-argument function over a captured value, chosen by kind. Kind 19 is the keyed effect of a
 * pinnable lazy item: it gives the action run when the effect leaves, which drops every pin the
 * item still holds.
 */
public final class CaptureFunction implements ConfigConsumer {
    public final int kind;
    public final Object captured;

    public CaptureFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 19: {
                StateHolder holder = (StateHolder) captured;
                Runnable onDispose = () -> {
                    while (holder.pinCount > 0) {
                        holder.release();
                    }
                };
                return onDispose;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
