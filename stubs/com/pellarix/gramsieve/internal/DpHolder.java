// Stand-in: a remembered action that calls the latest function held in a state.
package com.pellarix.gramsieve.internal;

/**
 * Calls whatever action the state holds at the time of the call, so a back press dismisses with
 * the caller's latest onDismiss.
 */
public final class DpHolder implements ZeroArgAction {
    public final int kind;
    public final MutableValue latest;

    public DpHolder(int kind, MutableValue latest) {
        this.kind = kind;
        this.latest = latest;
    }

    @Override
    public Object invoke() {
        return ((ZeroArgAction) latest.getValue()).invoke();
    }
}
