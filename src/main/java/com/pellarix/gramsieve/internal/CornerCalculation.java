package com.pellarix.gramsieve.internal;

/**
 * Derived corner radius of the sheet. On a device with rounded screen corners the sheet follows
 * them, less the outer side padding, so both curves stay concentric; it is never below 28 dp.
 */
public final class CornerCalculation implements NullaryFunction {
    public final float cornerDp;
    public final long outerPadding;

    public CornerCalculation(float cornerDp, long outerPadding) {
        this.cornerDp = cornerDp;
        this.outerPadding = outerPadding;
    }

    @Override
    public Object invoke() {
        return new DpValue(Math.max(28.0F, cornerDp - PackedPadding.horizontal(outerPadding)));
    }
}
