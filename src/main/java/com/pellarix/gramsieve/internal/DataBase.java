package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * String building helpers over the catalog's texts.
 */
public abstract class DataBase {
    /** The kind of a JsonReader token number: 0 begin array ... 8 null, 9 end of document. */
    public static int tokenTypeOf(int token) {
        return token - 1;
    }

    /** The name of a JsonReader token number, such as BEGIN_ARRAY or NULL. */
    public static String tokenName(int token) {
        return com.google.gson.stream.JsonToken.values()[token - 1].name();
    }

    /** The value followed by the catalog text, as in a key prefix "value" + separator. */
    public static String formatText(long high, long low, String value) {
        return value + NativeBridge.text(high, low);
    }

    /** The builder with the two strings appended, as a string. */
    public static String buildWithStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** The builder with the number and then the closing character appended, as a string. */
    public static String buildWithInt(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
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
