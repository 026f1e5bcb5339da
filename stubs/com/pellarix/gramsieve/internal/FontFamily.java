// Stand-in: Compose's FontFamily, the family a text style names (generic or loaded).
package com.pellarix.gramsieve.internal;

/**
 * A font family as text styles refer to it; the generic families (such as MonospaceFontFamily)
 * are its subclasses.
 */
public abstract class FontFamily {
}
