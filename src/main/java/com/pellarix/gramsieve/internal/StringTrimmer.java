package com.pellarix.gramsieve.internal;

/**
 * Kotlin's CharSequence.trim under the name the rule form uses.
 */
public final class StringTrimmer {
    private StringTrimmer() {
    }

    /** The text without leading and trailing whitespace (Character.isWhitespace). */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
