package com.pellarix.gramsieve.internal;

import java.lang.reflect.Field;

/** The current version of Android API in [Int] format. E.g. `23` for Marshmallow. */
public abstract class SdkVersion {
    /**
     * Null when the Build class cannot be read or the value is not a positive Integer. Reflection
     * avoids a hard link to android.os.Build.
     */
    public static final Integer sdkInt;

    static {
        Integer value;
        try {
            Class<?> buildClass = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = buildClass.getField("SDK_INT");
            Object read = sdkIntField.get(null);
            value = read instanceof Integer ? (Integer) read : null;
        } catch (Throwable ignored) {
            value = null;
        }
        sdkInt = value != null && value > 0 ? value : null;
    }
}
