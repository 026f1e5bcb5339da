// Stand-in: Compose's State, a value the composition reads and observes.
package com.pellarix.gramsieve.internal;

/**
 * A state holding one value, read with getValue; MutableState adds writing. A new one holds null.
 */
public class Observable implements ValueProvider {
    protected volatile Object value;

    public Observable() {
    }

    public Observable(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
