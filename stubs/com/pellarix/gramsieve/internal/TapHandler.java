// Stand-in: a pointer handler (kind 5 is the backdrop's) that runs an action on a tap.
package com.pellarix.gramsieve.internal;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Runs onTap on each tap that reaches it.
 */
public final class TapHandler implements PointerInputEventHandler {
    public final int kind;
    public final NullaryFunction onTap;

    public TapHandler(int kind, NullaryFunction onTap) {
        this.kind = kind;
        this.onTap = onTap;
    }

    @Override
    public Object invoke(Object pointerScope, Object continuation) {
        onTap.invoke();
        return UnitValue.INSTANCE;
    }
}
