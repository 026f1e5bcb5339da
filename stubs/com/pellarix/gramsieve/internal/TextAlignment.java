// Stand-in: Compose's TextAlign (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end).
package com.pellarix.gramsieve.internal;

/**
 * A text alignment value.
 */
public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }
}
