/*
 * Identity modifier: apply returns its input without calling the function, matches accepts every
 * consumer, and then returns the other modifier unchanged, so chaining with it adds nothing.
 */
package com.pellarix.gramsieve.internal;

public final class NoopModifier implements Element {
    public static final NoopModifier INSTANCE = new NoopModifier();

    @Override // com.pellarix.gramsieve.internal.Modifier2
    public final Object apply(Object obj, BinaryFunction binaryFunction) {
        return obj;
    }

    @Override // com.pellarix.gramsieve.internal.Modifier2
    public final boolean matches(ConfigConsumer configConsumer) {
        return true;
    }

    @Override // com.pellarix.gramsieve.internal.Modifier2
    public final Modifier2 then(Modifier2 modifier2) {
        return modifier2;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
