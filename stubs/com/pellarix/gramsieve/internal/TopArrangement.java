// Stand-in: Compose's Arrangement.Top.
package com.pellarix.gramsieve.internal;

/**
 * Stacks children from the top with no gap.
 */
public final class TopArrangement implements VerticalArrangement {
}
