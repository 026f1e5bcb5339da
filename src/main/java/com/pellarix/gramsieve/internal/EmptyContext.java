/*
 * Acts as the identity element for contexts: lookups find nothing and fold returns the initial
 * value unchanged. Removing a key changes nothing, and adding another context gives back that
 * context itself.
 */
package com.pellarix.gramsieve.internal;

/**
 * The context with no elements.
 */
public final class EmptyContext implements ContentHolder {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public ContentHolder minusKey(ContextKey key) {
        return this;
    }

    @Override
    public ContentHolder plus(ContentHolder other) {
        return other;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
