package com.pellarix.gramsieve.internal;

/**
 * The window's size in dp as a DpValue: kind 0 its width, kind 1 its height.
 */
public final class SheetSizeCalculation implements NullaryFunction {
    public final WindowSize windowSize;
    public final ScreenDensity density;
    public final int kind;

    public SheetSizeCalculation(WindowSize windowSize, ScreenDensity density, int kind) {
        this.windowSize = windowSize;
        this.density = density;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int pixels = kind == 0 ? windowSize.width : windowSize.height;
        return new DpValue(pixels / density.density());
    }
}
