// Stand-in: the callbacks Compose's painters hand to what they draw, chosen by kind.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function0;

/**
 * Kind 5 is a vector painter's invalidation: the first change since the last draw bumps the
 * painter's draw counter, so the painter is drawn again.
 */
public final class DispatchAction implements Function0<Object> {
    public final int kind;
    public final Object target;

    public DispatchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind != 5) {
            throw new IllegalStateException("No action of kind " + kind);
        }
        PainterState state = (PainterState) target;
        int count = state.drawCounter.getIntValue();
        if (state.lastDrawCount == count) {
            state.drawCounter.set(count + 1);
        }
        return Unit.INSTANCE;
    }
}
