package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * Finishes strings built with a StringBuilder: the last piece is appended and the text returned.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The builder's text with value and then last appended, e.g. "fontScale=" 1.0 ')' gives "fontScale=1.0)". */
    public static String appendLast(StringBuilder builder, float value, char last) {
        return builder.append(value).append(last).toString();
    }

    /** The builder's text with the program string (high, low) appended. */
    public static String appendEncoded(long high, long low, StringBuilder builder) {
        return builder.append(NativeBridge.text(high, low)).toString();
    }
}
