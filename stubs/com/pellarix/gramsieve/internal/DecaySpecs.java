// Stand-in: Compose's rememberSplineBasedDecay.
package com.pellarix.gramsieve.internal;

/**
 * Remembers the decay spec for the composition's density, rebuilt when the density changes.
 */
public final class DecaySpecs {
    public static DecaySpec remember(UiComposer composer) {
        float density = ((ScreenDensity) composer.consume(CoreLocals.DENSITY)).density();
        boolean changed = composer.changedFloat(density);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SpacingDefaults.Default) {
            remembered = new DecaySpec(density);
            composer.updateRememberedValue(remembered);
        }
        return (DecaySpec) remembered;
    }
}
