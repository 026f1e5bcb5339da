// Stand-in: Compose's DrawContext, what a draw scope draws into.
package com.pellarix.gramsieve.internal;

/**
 * Reads and changes the draw settings of its canvas draw scope (owner); transform is the object
 * insets and scales are applied through (see CounterBuffer.setBounds and translateByPivot),
 * graphicsLayer the layer being recorded, if any.
 */
public final class DrawTarget {
    public final Object owner;
    public Object transform;
    public Object graphicsLayer;

    public DrawTarget(CanvasDrawScope owner) {
        this.owner = owner;
    }

    private DrawSettings settings() {
        return ((CanvasDrawScope) owner).drawSettings;
    }

    public CanvasSink getCanvas() {
        return settings().canvas;
    }

    public void setCanvas(CanvasSink canvas) {
        settings().canvas = canvas;
    }

    public long getSize() {
        return settings().size;
    }

    public void setSize(long size) {
        settings().size = size;
    }

    public TextDirection getLayoutDirection() {
        return settings().layoutDirection;
    }

    public void setLayoutDirection(TextDirection layoutDirection) {
        settings().layoutDirection = layoutDirection;
    }

    public void setDensity(DensityScale density) {
        settings().density = density;
    }
}
