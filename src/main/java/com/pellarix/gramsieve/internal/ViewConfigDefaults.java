/*
 * Two constants set once at class load: zero, and the platform tap timeout widened from int
 * milliseconds to long.
 */
package com.pellarix.gramsieve.internal;

import android.view.ViewConfiguration;

public abstract class ViewConfigDefaults {
    public static final int zero;
    public static final long tapTimeout;

    static {
        zero = 0;
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
