/*
 * Two-argument composable lambda that forwards its four captured values and the Composer to
 * ValueUtil.render, then returns Unit.
 */
package com.pellarix.gramsieve.internal;

public final class ComposableSetup extends FunctionImpl implements BinaryFunction {
    public final ActionProvider content;
    public final Modifier2 initialTab;
    public final ModifierSource onDismiss;
    public final BinaryFunction onSettingsClick;

    public ComposableSetup(ActionProvider actionProvider, Modifier2 modifier2, ModifierSource modifierSource, BinaryFunction binaryFunction, int i) {
        super(2);
        this.content = actionProvider;
        this.initialTab = modifier2;
        this.onDismiss = modifierSource;
        this.onSettingsClick = binaryFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags passed to render come from FontApplier.spreadBits(1), not from the incoming
        // second argument.
        int flags = FontApplier.spreadBits(1);
        ValueUtil.render(this.content, this.initialTab, this.onDismiss, this.onSettingsClick, composer, flags);
        return Unit.INSTANCE;
    }
}
