package com.pellarix.gramsieve.internal;

public final class ComposeInvoker extends LambdaBase implements BinaryFunction {
    public final Modifier2 owner;
    public final int changed;
    public final int defaults;

    public ComposeInvoker(Modifier2 owner, int changed, int defaults) {
        super(2);
        this.owner = owner;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int intVal = ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // Bit 0 of the changed mask is always set before spreading; defaults are passed unchanged.
        int packed = this.changed | 1;
        ClassLoaderProbe.Spacer(this.owner, composer, UiHelpers.spreadBits(packed), this.defaults);
        return Unit.INSTANCE;
    }
}
