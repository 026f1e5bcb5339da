package com.pellarix.gramsieve.internal;

/**
 * The dismiss action of a settings sheet: sets the sheet's Boolean state to false, which hides
 * it. kind tells which sheet it closes.
 */
public final class ActionHolder implements ActionProvider {
    public final int kind;
    public final MutableValue state;

    public ActionHolder(int kind, MutableValue state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
