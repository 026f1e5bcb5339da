// Stand-in: Compose's KeyboardOptions through its defaults constructor.
package com.pellarix.gramsieve.internal;

/**
 * Keyboard options of a text field. mask has a bit set for each option left at its default; the
 * keyboard type is option 2, so a clear bit 2 (as in 123) asks for the number keyboard.
 */
public final class TextStyleDefaults {
    public static final int KEYBOARD_TEXT = 1;
    public static final int KEYBOARD_NUMBER = 3;

    public final int keyboardType;

    public TextStyleDefaults(int mask) {
        this.keyboardType = (mask & 4) != 0 ? KEYBOARD_TEXT : KEYBOARD_NUMBER;
    }
}
