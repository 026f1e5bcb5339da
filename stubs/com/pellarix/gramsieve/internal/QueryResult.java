// Stand-in: androidx.emoji2's lookup callback that finds the emoji covering an offset.
package com.pellarix.gramsieve.internal;

/**
 * Looks for the emoji that covers one offset while the processor walks the text: start and end
 * of that emoji, or -1 while none has been found.
 */
public final class QueryResult implements BinaryFunctionHolder.Callback {
    private final int offset;
    public int start = -1;
    public int end = -1;

    public QueryResult(int offset) {
        this.offset = offset;
    }

    /** Stops the walk at the emoji covering the offset, or at the first one past it. */
    @Override
    public boolean handleEmoji(CharSequence text, int start, int end, EmojiEntry entry) {
        if (start <= offset && offset < end) {
            this.start = start;
            this.end = end;
            return false;
        }
        return end <= offset;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
