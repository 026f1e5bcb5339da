// Stand-in: Compose's ScrollableState as the scroll container element holds it.
package com.pellarix.gramsieve.internal;

/**
 * Consumes scroll deltas in pixels and reports how much it used.
 */
public interface ScrollableState {
}
