// Stand-in: Compose's Arrangement.Vertical.
package com.pellarix.gramsieve.internal;

/**
 * Places children along a column.
 */
public interface VerticalArrangement {
}
