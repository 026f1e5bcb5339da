// Stand-in: Compose's AndroidCanvas, the CanvasSink that draws on an android.graphics.Canvas.
package com.pellarix.gramsieve.internal;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;

/**
 * Forwards the sink's calls to internalCanvas: lineTo translates, moveTo scales, drawArc clips to
 * a rectangle (op 0 difference, otherwise intersect), drawText draws a circle (radius, packed
 * center), cubicTo a rounded rectangle and setMatrix concatenates a 4x4 matrix. The stand-in's
 * paint carries no settings, so shapes are drawn with a default Paint; its images carry no
 * pixels, so image calls are refused.
 */
public final class PlatformCanvas implements CanvasSink {
    public Canvas internalCanvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    @Override
    public void clipPath(ShaderBrush path) {
        internalCanvas.clipPath(path.path);
    }

    @Override
    public void moveTo(float x, float y) {
        internalCanvas.scale(x, y);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, PageCleanupResult paint) {
        internalCanvas.drawRect(left, top, right, bottom, this.paint);
    }

    @Override
    public void drawImage(ImageSource image, PageCleanupResult paint) {
        throw new UnsupportedOperationException("The image has no pixels to draw.");
    }

    @Override
    public void drawText(float radius, long center, PageCleanupResult paint) {
        internalCanvas.drawCircle(x(center), y(center), radius, this.paint);
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, int clipOp) {
        if (clipOp == 0) {
            internalCanvas.clipRect(left, top, right, bottom, Region.Op.DIFFERENCE);
        } else {
            internalCanvas.clipRect(left, top, right, bottom);
        }
    }

    @Override
    public void lineTo(float x, float y) {
        internalCanvas.translate(x, y);
    }

    /** Z-order barrier; a canvas draws in call order, so there is nothing to record. */
    @Override
    public void close() {
    }

    /** Z-order barrier; a canvas draws in call order, so there is nothing to record. */
    @Override
    public void reset() {
    }

    @Override
    public void save() {
        internalCanvas.save();
    }

    @Override
    public void drawLine(long start, long end, PageCleanupResult paint) {
        internalCanvas.drawLine(x(start), y(start), x(end), y(end), this.paint);
    }

    @Override
    public void restore() {
        internalCanvas.restore();
    }

    @Override
    public void drawBitmap(ImageSource image, long dstOffset, long dstSize, PageCleanupResult paint) {
        throw new UnsupportedOperationException("The image has no pixels to draw.");
    }

    /** Concatenates a 4x4 column-major matrix, keeping its 2D part. */
    @Override
    public void setMatrix(float[] matrix) {
        Matrix m = new Matrix();
        m.setValues(new float[]{
                matrix[0], matrix[4], matrix[12],
                matrix[1], matrix[5], matrix[13],
                matrix[3], matrix[7], matrix[15]});
        internalCanvas.concat(m);
    }

    /** Nothing is buffered: every call already went to the canvas. */
    @Override
    public void flush() {
    }

    @Override
    public void drawPathPaint(ShaderBrush path, PageCleanupResult paint) {
        internalCanvas.drawPath(path.path, this.paint);
    }

    @Override
    public void cubicTo(float left, float top, float right, float bottom, float radiusX, float radiusY, PageCleanupResult paint) {
        internalCanvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, this.paint);
    }
}
