package com.pellarix.gramsieve.internal;

/**
 * The key an element of a coroutine context is stored and looked up under; compared by identity.
 */
public interface ContextKey {
}
