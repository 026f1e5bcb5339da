/*
 * Finds line ranges in getText() and returns each one through getRange, or null when there is
 * none. lineRangeAt finds the line starting at or after an offset, and lineRangeBefore finds the
 * line ending at or before it.
 */
package com.pellarix.gramsieve.internal;

public final class LineRangeFinder extends TextSegmentIterator {
    public static LineRangeFinder instance;

    @Override
    public final int[] lineRangeAt(int offset) {
        int length = this.getText().length();
        // Empty text, or an offset at or past the end, gives null; negative offsets start from 0.
        if (length > 0 && offset < length) {
            if (offset < 0) {
                offset = 0;
            }

            // Skip line breaks that do not start a line
            for (; offset < length && this.getText().charAt(offset) == '\n'
                    && (this.getText().charAt(offset) == '\n' || offset != 0 && this.getText().charAt(offset - 1) != '\n'); offset++) {
            }

            if (offset < length) {
                int end;
                // For example, in "ab\ncd" an offset of 2 skips the newline to 3, end stops at 5,
                // and the range is 3 to 5.
                for (end = offset + 1; end < length && !this.isLineBoundary(end); end++) {
                }
                return this.getRange(offset, end);
            }
        }

        return null;
    }

    @Override
    public final int[] lineRangeBefore(int offset) {
        int length = this.getText().length();
        // An offset of zero or less gives null; offsets past the end are clamped to the length.
        if (length > 0 && offset > 0) {
            if (offset > length) {
                offset = length;
            }

            // For example, in "ab\ncd" an offset of 3 steps back over the newline to 2, start
            // walks back to 0, and the range is 0 to 2.
            for (; offset > 0 && this.getText().charAt(offset - 1) == '\n' && !this.isLineBoundary(offset); offset--) {
            }

            if (offset > 0) {
                int start;
                // Walk back to the first character of the line
                for (start = offset - 1; start > 0
                        && (this.getText().charAt(start) == '\n' || start != 0 && this.getText().charAt(start - 1) != '\n'); start--) {
                }
                return this.getRange(start, offset);
            }
        }

        return null;
    }

    /**
     * True when a line ends at the offset: the previous char is not a newline, and the offset is
     * either the text end or a newline.
     */
    public final boolean isLineBoundary(int offset) {
        return offset > 0 && this.getText().charAt(offset - 1) != '\n' && (offset == this.getText().length() || this.getText().charAt(offset) == '\n');
    }
}
