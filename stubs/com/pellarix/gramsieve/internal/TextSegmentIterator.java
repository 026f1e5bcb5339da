// Stand-in: Compose's accessibility AbstractTextSegmentIterator (text traversal by segment).
package com.pellarix.gramsieve.internal;

/**
 * Walks a text segment by segment for accessibility traversal; a segment is given as a
 * {start, end} pair.
 */
public abstract class TextSegmentIterator {
    private String text;
    private final int[] segment = new int[2];

    /** Sets the text that later calls walk through. */
    public void initialize(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    /** The segment {start, end}; the same array is reused by every call. */
    public final int[] getRange(int start, int end) {
        segment[0] = start;
        segment[1] = end;
        return segment;
    }

    /** The segment at or after offset, or null when there is none. */
    public abstract int[] lineRangeAt(int offset);

    /** The segment ending at or before offset, or null when there is none. */
    public abstract int[] lineRangeBefore(int offset);
}
