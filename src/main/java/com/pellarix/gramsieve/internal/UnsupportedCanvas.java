/*
 * Drawing sink whose every operation throws UnsupportedOperationException, covering path building,
 * drawing, state saving and flushing. The single INSTANCE fills a CanvasSink slot, but any call on
 * it fails at once.
 */
package com.pellarix.gramsieve.internal;

public final class UnsupportedCanvas implements CanvasSink {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override
    public final void clipPath(ShaderBrush path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void moveTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, PageCleanupResult paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(ImageSource image, PageCleanupResult paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * This drawText takes a float and a long rather than a string; it throws before using either.
     */
    @Override
    public final void drawText(float text, long font, PageCleanupResult listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, int sweepAngle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void lineTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    /**
     * close, reset, save and restore all throw too, so no pairing of state calls works on this
     * sink.
     */
    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long start, long end, PageCleanupResult paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    /**
     * Both drawing overloads that take an ImageSource fail the same way, whatever offsets or sizes
     * are passed.
     */
    @Override
    public final void drawBitmap(ImageSource image, long dstOffset, long dstSize, PageCleanupResult paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setMatrix(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    /**
     * Even flush throws, so code that flushes at the end of a frame cannot finish on this sink.
     */
    @Override
    public final void flush() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPathPaint(ShaderBrush path, PageCleanupResult paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * cubicTo here also takes a paint argument, unlike moveTo and lineTo; it throws before reading
     * any of its seven parameters.
     */
    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, PageCleanupResult paint) {
        throw new UnsupportedOperationException();
    }
}
