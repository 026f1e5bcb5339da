package com.pellarix.gramsieve.internal;

/**
 * A derived value from two readable states. Kind 2 places the sheet: a sheet wider than it is
 * tall (landscape) is centred, otherwise it sits at the bottom centre.
 */
public final class DerivedCalculation implements NullaryFunction {
    public final int kind;
    public final ReadableState first;
    public final ReadableState second;

    public DerivedCalculation(int kind, ReadableState first, ReadableState second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        float height = ((DpValue) first.getValue()).value;
        float width = ((DpValue) second.getValue()).value;
        return width > height ? ContentAlignment.CENTER : ContentAlignment.BOTTOM_CENTER;
    }
}
