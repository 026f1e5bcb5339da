// Stand-in: Compose's Arrangement.Horizontal.
package com.pellarix.gramsieve.internal;

/**
 * How the items of a horizontal list are spaced along the row.
 */
public interface HorizontalArrangement {
}
