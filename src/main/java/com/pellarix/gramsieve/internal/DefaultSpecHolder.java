/*
 * Holds one shared StyleHolder built from StyleSource.INSTANCE when the class initializes.
 */
package com.pellarix.gramsieve.internal;

public abstract class DefaultSpecHolder {
    public static final StyleHolder DEFAULT;

    static {
        StyleHolder styleHolder = new StyleHolder(StyleSource.INSTANCE);
        DEFAULT = styleHolder;
    }
}
