// Stand-in: Compose's Transition.Segment, the pair of states a transition runs between.
package com.pellarix.gramsieve.internal;

/**
 * A transition from initialState to targetState.
 */
public final class TransitionSegment {
    public final EnterExitState initialState;
    public final EnterExitState targetState;

    public TransitionSegment(EnterExitState initialState, EnterExitState targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    public boolean isTransitioningTo(EnterExitState initial, EnterExitState target) {
        return initialState == initial && targetState == target;
    }
}
