package com.pellarix.gramsieve.internal;

/**
 * A suspending lambda whose factory is j (bind a completion and an argument) and whose body is n.
 */
public abstract class y02 extends SuspendLambda implements ht {
    public y02(int arity, ht completion) {
        super(arity, completion);
    }

    public abstract ht j(ht completion, Object value);

    public abstract Object n(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return n(result);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return j((ht) completion, value);
    }
}
