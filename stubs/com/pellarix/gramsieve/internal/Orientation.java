// Stand-in: Compose's Orientation of a scrollable or draggable axis.
package com.pellarix.gramsieve.internal;

/**
 * The axis a scroll or drag runs along.
 */
public enum Orientation {
    Vertical,
    Horizontal
}
