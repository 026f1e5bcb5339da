package com.pellarix.gramsieve.internal;

/**
 * The restart block of LayoutUtils.insertIntoSlot: reruns it with the same content and flags.
 */
public final class ComposeLambdaAdapter2 implements BinaryFunction {
    public final ComposeLambda content;
    public final int changed;

    public ComposeLambdaAdapter2(ComposeLambda content, int changed) {
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        LayoutUtils.insertIntoSlot(content, (Composer) composer, UiHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
