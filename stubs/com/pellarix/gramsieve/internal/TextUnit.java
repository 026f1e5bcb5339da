// Stand-in: Compose's FontFamily.Resolver, turning a text style's font into a Typeface.
package com.pellarix.gramsieve.internal;

import android.graphics.Typeface;

/**
 * Resolves the typeface text is measured and drawn with; compared by identity when cached text
 * measurers are reused.
 */
public final class TextUnit {
    public final Typeface typeface;

    public TextUnit(Typeface typeface) {
        this.typeface = typeface;
    }
}
