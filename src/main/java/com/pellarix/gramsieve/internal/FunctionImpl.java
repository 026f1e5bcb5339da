package com.pellarix.gramsieve.internal;

/**
 * The base of a lambda object, recording how many arguments it takes.
 */
public abstract class FunctionImpl {
    public final int arity;

    public FunctionImpl(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
