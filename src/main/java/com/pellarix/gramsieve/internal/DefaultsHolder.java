/*
 * Holds one shared DefaultStyleSet, built once at class load from the default context key.
 */
package com.pellarix.gramsieve.internal;

public final class DefaultsHolder {
    public static final DefaultStyleSet defaults;

    static {
        ContextKeys key = ContextKeys.defaultKey;
        defaults = new DefaultStyleSet(key);
    }
}
