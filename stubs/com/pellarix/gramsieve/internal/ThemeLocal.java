// Stand-in: a Compose composition local carrying a theme part (the colour scheme).
package com.pellarix.gramsieve.internal;

/**
 * A composition local for a theme value; reads get defaultValue when none is provided.
 */
public class ThemeLocal extends LocalKey {
    public ThemeLocal(Object defaultValue) {
        super(defaultValue);
    }
}
