package com.pellarix.gramsieve.internal;

/**
 * The marker element (its own key) that tells a context it was started undispatched.
 */
public final class ExprNode implements ContextElement, ContextKey {
    public static final ExprNode identity = new ExprNode();

    private ExprNode() {
    }

    @Override
    public ContextKey getKey() {
        return this;
    }
}
