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

    /** The target's field named by the catalog text, as a string; "" when absent or null. */
    public static String readString(long high, long low, Object target) {
        Object value = ReflectUtil.readMember(target, NativeBridge.text(high, low));
        return value == null ? "" : String.valueOf(value);
    }
}
