package com.pellarix.gramsieve.internal;

import java.text.Normalizer;

/**
 * Text helpers for the settings fields.
 */
public final class TextTools {
    private TextTools() {
    }

    /** The text in Unicode composed form (NFC), so equal-looking input is stored the same way. */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
