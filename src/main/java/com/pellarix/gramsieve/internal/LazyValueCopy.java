/*
 * A zero-argument action that reads a LongValue2 from its provider and returns a new wrapper
 * holding the same long. The provider is read on every invoke rather than at construction, so each
 * result reflects the value current at that moment.
 */
package com.pellarix.gramsieve.internal;

public final class LazyValueCopy extends FunctionImpl implements ZeroArgAction {
    public final int variant;
    public final ValueProvider lazyState;

    public LazyValueCopy(ValueProvider valueProvider, int i) {
        super(0);
        this.variant = i;
        this.lazyState = valueProvider;
    }

    @Override // com.pellarix.gramsieve.internal.ZeroArgAction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                long j = ((LongValue2) this.lazyState.getValue()).value;
                return new LongValue2(j);
            default:
                SharedScope sharedScope = LayoutDefaults2.UNSPECIFIED_SIZE;
                long j2 = ((LongValue2) this.lazyState.getValue()).value;
                return new LongValue2(j2);
        }
    }
}
