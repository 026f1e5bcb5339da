package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * String building helpers over the catalog's texts.
 */
public abstract class DataBase {
    /** The value followed by the catalog text, as in a key prefix "value" + separator. */
    public static String formatText(long high, long low, String value) {
        return value + NativeBridge.text(high, low);
    }

    public static String toText(int value) {
        return String.valueOf(value);
    }
}
