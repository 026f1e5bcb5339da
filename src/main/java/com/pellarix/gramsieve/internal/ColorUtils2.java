package com.pellarix.gramsieve.internal;

/**
 * The body registered for a shown popup: runs the popup's content unless the composer may skip
 * it. kind 0 is the only variant.
 */
public final class ColorUtils2 implements BinaryFunction {
    public final ComposeLambda content;
    public final int kind;

    public ColorUtils2(ComposeLambda content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) flags;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
