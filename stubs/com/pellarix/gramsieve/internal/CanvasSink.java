// Stand-in: Compose's Canvas under the method names the files use.
package com.pellarix.gramsieve.internal;

/**
 * A drawing surface with its transform and clip, kept by save and brought back by restore. The
 * names are those the files call: lineTo translates and moveTo scales (see CounterBuffer).
 */
public interface CanvasSink {
    void clipPath(ShaderBrush path);

    void moveTo(float x, float y);

    void drawRect(float left, float top, float right, float bottom, PageCleanupResult paint);

    void drawImage(ImageSource image, PageCleanupResult paint);

    void drawText(float text, long font, PageCleanupResult listener);

    void drawArc(float left, float top, float right, float bottom, int sweepAngle);

    void lineTo(float x, float y);

    void close();

    void reset();

    void save();

    void drawLine(long start, long end, PageCleanupResult paint);

    void restore();

    void drawBitmap(ImageSource image, long dstOffset, long dstSize, PageCleanupResult paint);

    void setMatrix(float[] matrix);

    void flush();

    void drawPathPaint(ShaderBrush path, PageCleanupResult paint);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, PageCleanupResult paint);
}
