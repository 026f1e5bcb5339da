// Stand-in: the side of its anchor a tooltip popup opens on.
package com.pellarix.gramsieve.internal;

/**
 * Where a tooltip sits relative to its anchor.
 */
public enum Side {
    Left,
    TopLeft,
    BottomLeft,
    Right,
    TopRight,
    BottomRight
}
