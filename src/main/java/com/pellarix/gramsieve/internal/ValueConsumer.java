package com.pellarix.gramsieve.internal;

import java.util.function.Consumer;

/**
 * A result consumer and a failure consumer handed to a background task together.
 */
public final class ValueConsumer {
    public final Consumer onValue;
    public final Consumer onError;

    public ValueConsumer(Consumer onValue, Consumer onError) {
        this.onValue = onValue;
        this.onError = onError;
    }

    /** Passes the value, or any error it causes, on; errors go to onError. */
    public void deliver(java.util.function.Supplier value) {
        Object result;
        try {
            result = value.get();
        } catch (Throwable t) {
            onError.accept(t);
            return;
        }
        onValue.accept(result);
    }
}
