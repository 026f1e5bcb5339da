/*
 * Exposes one shared instance of this ComposeUiUtils subclass through INSTANCE.
 */
package com.pellarix.gramsieve.internal;

public final class ClipOutlineProvider extends ComposeUiUtils {
    public static final ClipOutlineProvider INSTANCE = new ClipOutlineProvider();
}
