/*
 * When invoked, hands the scope a new OutgoingAffixSetter (mode 1) that writes into resultState
 * and doneSignal. After that call returns it sets flag to false and returns Unit.
 */
package com.pellarix.gramsieve.internal;

public final class ScopeDispatchTask implements ActionProvider {
    public final ConfigConsumer scope;
    public final MutableValue resultState;
    public final MutableValue doneSignal;
    public final MutableValue flag;

    public ScopeDispatchTask(ConfigConsumer scope, MutableValue flag, MutableValue resultState, MutableValue doneSignal) {
        this.scope = scope;
        this.resultState = resultState;
        this.doneSignal = doneSignal;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        OutgoingAffixSetter listener = new OutgoingAffixSetter(1, resultState, doneSignal);
        scope.invoke(listener);
        // The flag is cleared only after scope.invoke returns normally; if that call throws, the
        // flag keeps its old value.
        flag.setValue(false);
        return Unit.INSTANCE;
    }
}
