package com.pellarix.gramsieve.internal;

/**
 * A click handler on a Boolean state; kind 6 closes what the state shows by setting it to false.
 */
public final class ClickAction implements ActionProvider {
    public final int kind;
    public final MutableValue state;

    public ClickAction(int kind, MutableValue state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        if (kind == 6) {
            state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
