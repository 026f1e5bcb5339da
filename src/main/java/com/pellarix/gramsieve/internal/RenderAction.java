/*
 * Captures the arguments of one observeAndUpdate call so that the composer can rerun that call
 * later through invoke.
 */
package com.pellarix.gramsieve.internal;

/**
 * The restart block of LayoutUtils.observeAndUpdate: reruns it with the same arguments and flags.
 */
public final class RenderAction implements BinaryFunction {
    public final Object key;
    public final int index;
    public final ValueSource source;
    public final ComposeLambda content;
    public final int changed;

    public RenderAction(Object key, int index, ValueSource source, ComposeLambda content, int changed) {
        this.key = key;
        this.index = index;
        this.source = source;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags argument is ignored; the captured changed value, with 1 ORed in, is passed
        // through updateChangedFlags instead.
        LayoutUtils.observeAndUpdate(key, index, source, content, (Composer) composer, UiHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
