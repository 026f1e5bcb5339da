/*
 * Static wrapper over Typeface.create with a weight argument and an italic flag.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Typeface;

public abstract class TypefaceCompat {
    public static Typeface createTypeface(Typeface typeface, int i, boolean z) {
        return Typeface.create(typeface, i, z);
    }
}
