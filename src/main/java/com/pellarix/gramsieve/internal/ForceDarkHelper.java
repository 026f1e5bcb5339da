/*
 * Stateless singleton that turns off the system's automatic force-dark recoloring for a given
 * view.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * 禁用 ForceDark
 */
public final class ForceDarkHelper {
    public static final ForceDarkHelper INSTANCE = new ForceDarkHelper();

    public final void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
