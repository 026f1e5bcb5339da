// Stand-in: Compose's EditingBuffer, the text and selection a text field's edit commands change.
package com.pellarix.gramsieve.internal;

/**
 * The text being edited and its selection, as offsets into buffer.
 */
public final class TextSelector {
    public final StringBuilder buffer;
    public int selectionStart;
    public int selectionEnd;

    public TextSelector(CharSequence text) {
        this.buffer = new StringBuilder(text);
    }

    /** Selects start..end; both must lie within the buffer. */
    public void setSelection(int start, int end) {
        if (start < 0 || end > buffer.length() || start > end) {
            throw new IndexOutOfBoundsException("Selection " + start + ".." + end + " outside 0.." + buffer.length());
        }
        this.selectionStart = start;
        this.selectionEnd = end;
    }
}
