// Stand-in: an element that sorts by its bounds, as Compose's semantics ordering reads them.
package com.pellarix.gramsieve.internal;

/**
 * Something laid out on screen, with its bounds in root coordinates.
 */
public interface Bounded {
    FloatRect getBounds();
}
