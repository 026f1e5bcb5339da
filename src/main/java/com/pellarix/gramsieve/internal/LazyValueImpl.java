/*
 * Uses double-checked locking: the volatile read serves later calls without the lock, and the lock
 * lets racing first calls run the initializer only once.
 */
package com.pellarix.gramsieve.internal;

/**
 * Thread-safe LazyValue: the initializer runs once, under the instance lock, and is then dropped.
 */
public final class LazyValueImpl implements LazyValue {
    /**
     * A private sentinel, so a null result still counts as computed.
     */
    private static final Object UNSET = new Object();
    private NullaryFunction initializer;
    private volatile Object value = UNSET;

    public LazyValueImpl(NullaryFunction initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
