package com.pellarix.gramsieve.internal;

/**
 * Both variants do the same thing: read the counter, store it plus one, and return Unit.INSTANCE.
 */
public final class CounterTask implements ActionProvider {
    public final int variant;
    public final Counter counter;

    public CounterTask(Counter counter, int i) {
        this.variant = i;
        this.counter = counter;
    }

    @Override // com.pellarix.gramsieve.internal.ActionProvider
    public final Object run() {
        switch (this.variant) {
            case 0:
                int i = this.counter.get();
                this.counter.set(i + 1);
                return Unit.INSTANCE;
            default:
                int i2 = this.counter.get();
                this.counter.set(i2 + 1);
                return Unit.INSTANCE;
        }
    }
}
