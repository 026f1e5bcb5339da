/*
 * FontFamily subtype whose only behavior is a fixed toString label.
 */
package com.pellarix.gramsieve.internal;

public final class MonospaceFontFamily extends FontFamily {
    @Override
    public final String toString() {
        return "FontFamily.Monospace";
    }
}
