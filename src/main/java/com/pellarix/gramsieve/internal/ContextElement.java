package com.pellarix.gramsieve.internal;

/**
 * One element of a coroutine context; on its own it is a context holding only itself.
 */
public interface ContextElement extends ContentHolder {
    ContextKey getKey();

    @Override
    default ContextElement get(ContextKey key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default ContentHolder minusKey(ContextKey key) {
        return getKey() == key ? EmptyContext.INSTANCE : this;
    }
}
