package com.pellarix.gramsieve.internal;

/**
 * Builds UI texts around an optional label (a chat name, a language): without the label the plain
 * text is used, with it the label is set between a prefix and a suffix.
 */
public abstract class Texts {
    /** Without a label, plain; otherwise prefix + label + suffix. */
    public static String concat(String plain, String prefix, String suffix, String label) {
        return label == null || label.isEmpty() ? plain : prefix + label + suffix;
    }

    /** Same as concat. */
    public static String concat4(String plain, String prefix, String suffix, String label) {
        return concat(plain, prefix, suffix, label);
    }

    /** Same as concat, for a language code. */
    public static String pick(String plain, String prefix, String suffix, String language) {
        return concat(plain, prefix, suffix, language);
    }

    /** text followed by the label; a missing label adds nothing. */
    public static String concat2(String text, String label) {
        return label == null ? text : text + label;
    }
}
