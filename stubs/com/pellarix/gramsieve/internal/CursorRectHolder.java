// Stand-in: Compose's TextLayoutResult as the cursor code reads it, built on android.text.Layout.
package com.pellarix.gramsieve.internal;

import android.text.Layout;

/**
 * Laid-out text: its input text and the cursor rectangle at an offset.
 */
public final class CursorRectHolder {
    public final Input input;
    private final Layout layout;

    /** What was laid out. */
    public static final class Input {
        public final Text text;

        public Input(String text) {
            this.text = new Text(text);
        }
    }

    /** The plain text of the input. */
    public static final class Text {
        public final String value;

        public Text(String value) {
            this.value = value;
        }
    }

    public CursorRectHolder(String text, Layout layout) {
        this.input = new Input(text);
        this.layout = layout;
    }

    /** A zero-width rectangle at the offset, spanning its line's height. */
    public ClipRect getCursorRect(int offset) {
        int clamped = Math.max(0, Math.min(offset, input.text.value.length()));
        int line = layout.getLineForOffset(clamped);
        float x = layout.getPrimaryHorizontal(clamped);
        return new ClipRect(x, layout.getLineTop(line), x, layout.getLineBottom(line));
    }
}
