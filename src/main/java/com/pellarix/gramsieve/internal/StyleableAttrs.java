package com.pellarix.gramsieve.internal;

/**
 * Attribute arrays read with obtainStyledAttributes. emojiEditText has 15 slots; slot 14 is the
 * emoji-compat switch, which has no framework attribute here and so reads as absent.
 */
public final class StyleableAttrs {
    public static final int[] emojiEditText = new int[15];

    private StyleableAttrs() {
    }
}
