// Stand-in: Compose's TextLayoutResult, built on android.text.Layout; also the base of MeasureResult,
// since the project's files report text and node layouts under this one name.
package com.pellarix.gramsieve.internal;

import android.text.Layout;

import java.text.BreakIterator;

/**
 * The laid-out text: cursor rectangles, word boundaries, direction and lines by offset. Offsets
 * past the end are clamped to the text length.
 */
public class LayoutResult {
    public final Input input;
    public final Paragraphs paragraphs;
    private final Layout layout;

    /** What was laid out. */
    public static final class Input {
        public final Text annotatedText;

        public Input(String text) {
            this.annotatedText = new Text(text);
        }
    }

    /** The plain text of the input. */
    public static final class Text {
        public final String text;

        public Text(String text) {
            this.text = text;
        }
    }

    /** Line lookup over the laid-out paragraphs. */
    public final class Paragraphs {
        public int lineOf(int offset) {
            return layout.getLineForOffset(clamp(offset));
        }
    }

    /** A node's measure result (see MeasureResult), which has no text of its own. */
    protected LayoutResult() {
        this.input = null;
        this.layout = null;
        this.paragraphs = null;
    }

    public LayoutResult(String text, Layout layout) {
        this.input = new Input(text);
        this.layout = layout;
        this.paragraphs = new Paragraphs();
    }

    private int clamp(int offset) {
        return Math.max(0, Math.min(offset, input.annotatedText.text.length()));
    }

    /** A zero-width rectangle at the offset, spanning its line's height. */
    public BoxRect cursorRectAt(int offset) {
        int clamped = clamp(offset);
        int line = layout.getLineForOffset(clamped);
        float x = layout.getPrimaryHorizontal(clamped);
        return new BoxRect(x, layout.getLineTop(line), x, layout.getLineBottom(line));
    }

    /** The word around the offset, start in the high 32 bits and end in the low 32 bits. */
    public long boundaryAt(int offset) {
        String text = input.annotatedText.text;
        int clamped = clamp(offset);
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int start = words.isBoundary(clamped) ? clamped : words.preceding(clamped);
        int end = words.following(clamped);
        if (start == BreakIterator.DONE) {
            start = clamped;
        }
        if (end == BreakIterator.DONE) {
            end = text.length();
        }
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public BidiDirection directionAt(int offset) {
        int clamped = clamp(offset);
        if (clamped >= input.annotatedText.text.length()) {
            return layout.getParagraphDirection(layout.getLineForOffset(clamped)) == Layout.DIR_RIGHT_TO_LEFT
                    ? BidiDirection.RTL : BidiDirection.LTR;
        }
        return layout.isRtlCharAt(clamped) ? BidiDirection.RTL : BidiDirection.LTR;
    }
}
