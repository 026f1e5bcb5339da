// Stand-in: Compose's Transition.Segment as a transition spec lambda receives it.
package com.pellarix.gramsieve.internal;

/**
 * The segment of a transition whose animation spec is asked for.
 */
public interface TransitionScope {
}
