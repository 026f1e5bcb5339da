// Stand-in: Compose's WindowInsets (androidx.compose.foundation.layout.WindowInsets).
package com.pellarix.gramsieve.internal;

/**
 * Inset sizes in pixels on each side of a window; left and right depend on the layout direction.
 */
public interface WindowInsets2 {
    int getLeft(ScrollContainer density, TextDirection direction);

    int getTop(ScrollContainer density);

    int getRight(ScrollContainer density, TextDirection direction);

    int getBottom(ScrollContainer density);

    /** The inset at the start side: left in Ltr, right in Rtl. */
    default int start(ScrollContainer density, TextDirection direction) {
        return direction == TextDirection.Ltr ? getLeft(density, direction) : getRight(density, direction);
    }

    /** The inset at the end side: right in Ltr, left in Rtl. */
    default int end(ScrollContainer density, TextDirection direction) {
        return direction == TextDirection.Ltr ? getRight(density, direction) : getLeft(density, direction);
    }

    default int bottom(ScrollContainer density) {
        return getBottom(density);
    }
}
