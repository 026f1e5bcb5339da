package com.pellarix.gramsieve.internal;

/**
 * One slot of a ContentSlotHost: its content takes the composer and the change flags; onShown
 * runs once, on the pass that first composes the slot.
 */
public final class ContentLambda3 implements BinaryFunction {
    public final Owner content;
    public final ZeroArgAction onShown;

    public ContentLambda3(Owner content, ZeroArgAction onShown) {
        this.content = content;
        this.onShown = onShown;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (((UiComposer) composer).inserting) {
            onShown.invoke();
        }
        return content.invoke(composer, changed);
    }
}
