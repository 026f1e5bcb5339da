// Stand-in: a box's pointer handler (kind 3): a press runs the action the state holds at that time.
package com.pellarix.gramsieve.internal;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer handler of a pressable box; reads the press action from the state on each press, so a
 * newer action is used without a new handler.
 */
public final class HandlerLambda implements PointerInputEventHandler {
    public final int kind;
    private final ValueProvider pressAction;

    public HandlerLambda(int kind, ValueProvider pressAction) {
        this.kind = kind;
        this.pressAction = pressAction;
    }

    @Override
    public Object invoke(Object pointerScope, Object continuation) {
        ((ActionProvider) pressAction.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
