package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * Finishes a StringBuilder with one more piece and returns its text.
 */
public abstract class StringBuilders {
    public static String appendLongAndBuild(StringBuilder sb, String text, long value) {
        return sb.append(text).append(value).toString();
    }

    public static String appendTextAndBuild(long high, long low, StringBuilder sb) {
        return sb.append(NativeBridge.text(high, low)).toString();
    }
}
