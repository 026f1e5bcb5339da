// Stand-in: Compose's TextFieldScrollerPosition: scroll axis, current offset and its maximum.
package com.pellarix.gramsieve.internal;

/**
 * Scroll position of a text field's content: the axis, the offset in px and the largest offset.
 */
public final class ScrollHolder {
    public final ReadableState orientation;
    /** The largest offset; 0 when the content fits and there is nothing to scroll. */
    public final FloatState scrollValue = new FloatState();
    public final FloatState offset = new FloatState();

    public ScrollHolder(ReadableState orientation) {
        this.orientation = orientation;
    }

    /** A float held for the composition. */
    public static final class FloatState {
        private volatile float value;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
