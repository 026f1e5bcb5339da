// Stand-in: Compose's FlingBehavior, how a scroll continues after the finger lifts.
package com.pellarix.gramsieve.internal;

/**
 * The fling a scroll container runs with its remaining velocity.
 */
public interface FlingBehavior {
}
