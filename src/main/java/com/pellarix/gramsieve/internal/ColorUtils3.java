package com.pellarix.gramsieve.internal;

/**
 * The content of LayoutUtils.insertIntoSlot's layout: runs the latest content held in the state
 * unless the composer may skip it. kind 0 is the only variant.
 */
public final class ColorUtils3 implements BinaryFunction {
    public final int kind;
    public final MutableValue latestContent;

    public ColorUtils3(int kind, MutableValue latestContent) {
        this.kind = kind;
        this.latestContent = latestContent;
    }

    @Override
    public Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) flags;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ((ComposeLambda) latestContent.getValue()).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
