// Stand-in: Compose's CanvasDrawScope.DrawParams, what a canvas draw scope currently draws with.
package com.pellarix.gramsieve.internal;

/**
 * The density, layout direction, canvas and size (width and height float bits packed high and
 * low) of the current drawing.
 */
public final class DrawSettings {
    public DensityScale density;
    public TextDirection layoutDirection = TextDirection.Ltr;
    public CanvasSink canvas = UnsupportedCanvas.INSTANCE;
    public long size;
}
