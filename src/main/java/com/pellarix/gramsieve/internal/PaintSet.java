/*
 * Builds several paints at construction but keeps only the shadow color, which is -16777216 with
 * alpha 68 as computed by ColorUtils.withAlpha.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Paint;
import android.graphics.Path;

public final class PaintSet {
    public final int shadowColor;

    public PaintSet() {
        new Path();
        Paint paint = new Paint();
        Paint shadowPaint = new Paint();
        this.shadowColor = ColorUtils.withAlpha(-16777216, 68);
        ColorUtils.withAlpha(-16777216, 20);
        ColorUtils.withAlpha(-16777216, 0);
        shadowPaint.setColor(this.shadowColor);
        paint.setColor(0);
        Paint fillPaint = new Paint(4);
        fillPaint.setStyle(Paint.Style.FILL);
        new Paint(fillPaint);
    }
}
