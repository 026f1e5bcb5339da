/*
 * Exposes NONE, the int 0, assigned in the static initializer.
 */
package com.pellarix.gramsieve.internal;

public abstract class EmptyStateHolder {
    public static final int NONE;

    static {
        NONE = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
