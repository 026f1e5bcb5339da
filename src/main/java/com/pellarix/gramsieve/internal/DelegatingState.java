/*
 * Wraps a MutableValue and pairs it with a ContentHolder. Reads and writes pass straight through
 * to the delegate, and getHolder exposes the scope that was given at construction. The wrapper
 * keeps no value of its own, so it always reflects the delegate's current state.
 */
package com.pellarix.gramsieve.internal;

public final class DelegatingState implements MutableValue, ItemProvider2 {
    public final ContentHolder scope;
    public final MutableValue delegate;

    public DelegatingState(MutableValue mutableValue, ContentHolder contentHolder) {
        this.scope = contentHolder;
        this.delegate = mutableValue;
    }

    @Override // com.pellarix.gramsieve.internal.MutableValue
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override // com.pellarix.gramsieve.internal.ItemProvider2
    public final ContentHolder getHolder() {
        return this.scope;
    }

    @Override // com.pellarix.gramsieve.internal.MutableValue
    public final void setValue(Object obj) {
        this.delegate.setValue(obj);
    }
}
