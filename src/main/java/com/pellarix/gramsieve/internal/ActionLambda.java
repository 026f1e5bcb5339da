package com.pellarix.gramsieve.internal;

/**
 * A click action on a Boolean state: kinds 15 and 16 set it to true (open what it shows), kind 17
 * flips it (expand or collapse).
 */
public final class ActionLambda implements ActionProvider {
    public final int kind;
    public final MutableValue state;

    public ActionLambda(int kind, MutableValue state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        if (kind == 17) {
            state.setValue(!Boolean.TRUE.equals(state.getValue()));
        } else {
            state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
