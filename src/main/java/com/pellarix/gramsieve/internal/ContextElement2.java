package com.pellarix.gramsieve.internal;

/**
 * The interceptor element of a context (a dispatcher), stored under ContextKeys.Key.
 */
public interface ContextElement2 extends ContextElement {
    @Override
    default ContextKey getKey() {
        return ContextKeys.Key;
    }
}
