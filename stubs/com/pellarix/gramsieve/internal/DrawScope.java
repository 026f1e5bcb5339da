// Stand-in: Compose's ContentDrawScope as a node's draw code receives it.
package com.pellarix.gramsieve.internal;

/**
 * The scope a node draws in: the canvas draw scope underneath, its layout direction, the density
 * dp are converted with, and drawContent, which draws the node's content (content, if set).
 */
public class DrawScope implements DensityScale {
    public final CanvasDrawScope canvasDrawScope;
    public final float density;
    public final float fontScale;
    public Runnable content;

    public DrawScope(CanvasDrawScope canvasDrawScope, float density, float fontScale) {
        this.canvasDrawScope = canvasDrawScope;
        this.density = density;
        this.fontScale = fontScale;
    }

    public TextDirection getLayoutDirection() {
        return canvasDrawScope.drawContext.getLayoutDirection();
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public void drawContent() {
        if (content != null) {
            content.run();
        }
    }
}
