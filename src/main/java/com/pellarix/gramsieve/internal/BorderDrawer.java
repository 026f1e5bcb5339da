package com.pellarix.gramsieve.internal;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a round-cornered box: the content (content draws it) clipped to the outline, then, when
 * enabled, the outline filled with the tint over it.
 */
public final class BorderDrawer implements ComposeFunction {
    public final ActionProvider content;
    public final boolean enabled;
    public final Outline outline;
    public final TintBrush brush;

    public BorderDrawer(ActionProvider content, boolean enabled, Outline outline, TintBrush brush) {
        this.content = content;
        this.enabled = enabled;
        this.outline = outline;
        this.brush = brush;
    }

    /** Draws on canvas (the draw scope's canvas); anything else only draws the content. */
    @Override
    public Object invoke(Object canvas) {
        if (!(canvas instanceof Canvas)) {
            content.invoke();
            return Unit.INSTANCE;
        }
        Canvas target = (Canvas) canvas;
        int saved = target.save();
        target.clipPath(outline.toPath());
        content.invoke();
        if (enabled) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColorFilter(brush.toFilter());
            target.drawPath(outline.toPath(), paint);
        }
        target.restoreToCount(saved);
        return Unit.INSTANCE;
    }
}
