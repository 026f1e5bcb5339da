/*
 * Holds every argument for one tooltip item render and replays it as a two-argument callback.
 * invoke takes a Composer and an Integer and calls ComposeUiUtils.renderTooltipItem with the
 * stored fields and a flags value computed by UiHelpers.spreadBits. The constructor's flags
 * parameter is not kept.
 */
package com.pellarix.gramsieve.internal;

import java.util.List;

public final class ContinuationInvoker implements BinaryFunction {
    public final List items;
    public final int index;
    public final MutableValue state;
    public final ItemAttributes attributes;
    public final boolean enabled;
    public final LongQuad longQuad;
    public final IntCallback2 callback;
    public final ComposeFunction function;

    public ContinuationInvoker(List items, int index, MutableValue mutableState, ItemAttributes attributes, boolean enabled, LongQuad longQuad, IntCallback2 callback, ComposeFunction function, int flags) {
        this.items = items;
        this.index = index;
        this.state = mutableState;
        this.attributes = attributes;
        this.enabled = enabled;
        this.longQuad = longQuad;
        this.callback = callback;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on come from the constant 385, not from the incoming Integer.
        int $dirty = UiHelpers.spreadBits(385);
        ComposeUiUtils.renderTooltipItem(this.items, this.index, this.state, this.attributes, this.enabled, this.longQuad, this.callback, this.function, composer, $dirty);
        return Unit.INSTANCE;
    }
}
