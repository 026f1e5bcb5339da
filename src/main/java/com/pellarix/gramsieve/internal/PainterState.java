/*
 * Holds the drawing state of a vector image: it owns a VectorRenderer and caches alpha, brush and
 * layout direction between draws. draw() records changes to those values, adjusts the canvas
 * transform by the difference between the canvas size and the given extent, and calls drawLayer()
 * when something is visible. It then reverses the adjustment. drawLayer() picks a brush, mirrors
 * the canvas for right-to-left layouts when flipping is on, and remembers the draw counter. Size,
 * flip flag and counter live in observable state holders.
 */
package com.pellarix.gramsieve.internal;

public final class PainterState {
    public final VectorRenderer cachedPainter;
    public TintFilter pendingBrush;
    public TintFilter brush;
    public float opacity;
    public float alpha = 1.0f;
    public TextDirection layoutDirection = TextDirection.Ltr;
    public final MutableState size = ContextUtil.stateOf(new PackedSize(0L));
    public final MutableIntState drawCounter = new MutableIntState(0);
    public final MutableState flipped = ContextUtil.stateOf(Boolean.FALSE);
    /**
     * -1 differs from the counter's start value 0, so the two never match before the first
     * drawLayer.
     */
    public int lastDrawCount = -1;

    public PainterState(VectorGroup root) {
        VectorRenderer painter = new VectorRenderer(root);
        painter.invalidateCallback = new DispatchAction(5, this);
        this.opacity = 1.0f;
        this.cachedPainter = painter;
    }

    public final void draw(DrawScope drawScope, long extent, float opacity, TintFilter defaultBrush) {
        CanvasDrawScope canvasDrawScope = drawScope.canvasDrawScope;
        // Cached values are written only when they change.
        if (this.alpha != opacity) {
            this.opacity = opacity;
            this.alpha = opacity;
        }
        if (!Checks.areEqual(this.brush, defaultBrush)) {
            this.pendingBrush = defaultBrush;
            this.brush = defaultBrush;
        }
        TextDirection layoutDirection = drawScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }
        // Sizes are two floats packed in a long, width in the high 32 bits and height in the low
        // 32; a 100x80 canvas and a 60x50 extent give deltas of 40 and 30.
        float extentX = Float.intBitsToFloat((int) (canvasDrawScope.getSize() >> 32)) - Float.intBitsToFloat((int) (extent >> 32));
        float extentY = Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 4294967295L)) - Float.intBitsToFloat((int) (extent & 4294967295L));
        ((CounterBuffer) canvasDrawScope.drawContext.transform).setBounds(0.0f, 0.0f, extentX, extentY);
        // Nothing is drawn when opacity is 0 or less or either extent side is 0 or less, but the
        // transform is still reversed below.
        if (opacity > 0.0f) {
            try {
                if (Float.intBitsToFloat((int) (extent >> 32)) > 0.0f && Float.intBitsToFloat((int) (extent & 4294967295L)) > 0.0f) {
                    drawLayer(drawScope);
                }
            } catch (Throwable th) {
                ((CounterBuffer) canvasDrawScope.drawContext.transform).setBounds(-0.0f, -0.0f, -extentX, -extentY);
                // The adjustment is reversed with negated values before rethrowing, so a failed
                // draw does not leave the transform shifted.
                throw th;
            }
        }
        ((CounterBuffer) canvasDrawScope.drawContext.transform).setBounds(-0.0f, -0.0f, -extentX, -extentY);
    }

    public final long getSize() {
        return ((PackedSize) this.size.getValue()).packedValue;
    }

    public final void drawLayer(DrawScope drawScope) {
        CanvasDrawScope canvasDrawScope = drawScope.canvasDrawScope;
        TintFilter brush = this.pendingBrush;
        VectorRenderer painter = this.cachedPainter;
        // Without a pending brush the renderer's intrinsic filter is used.
        if (brush == null) {
            brush = (TintFilter) painter.intrinsicFilter.getValue();
        }

        boolean flippedValue = ((Boolean) this.flipped.getValue()).booleanValue();
        boolean flipX = false;
        if (flippedValue && drawScope.getLayoutDirection() == TextDirection.Rtl) {
            flipX = true;
        }

        if (flipX) {
            // Mirror horizontally around the center for right-to-left layouts
            long center = canvasDrawScope.getCenter();
            DrawTarget drawContext = canvasDrawScope.drawContext;
            long previousSize = drawContext.getSize();
            drawContext.getCanvas().save();
            try {
                ((CounterBuffer) drawContext.transform).translateByPivot(-1.0f, 1.0f, center);
                painter.draw(drawScope, this.opacity, brush);
            } finally {
                drawContext.getCanvas().restore();
                drawContext.setSize(previousSize);
            }
        } else {
            painter.draw(drawScope, this.opacity, brush);
        }
        // Records the counter value seen at this draw.
        this.lastDrawCount = this.drawCounter.getIntValue();
    }
}
