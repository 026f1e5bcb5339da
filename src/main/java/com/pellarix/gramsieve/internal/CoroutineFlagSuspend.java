/*
 * Suspend lambda that reports whether an int is positive. invoke builds a fresh copy through
 * create with the value stored in flag, then runs invokeSuspend on that copy.
 */
package com.pellarix.gramsieve.internal;

public final class CoroutineFlagSuspend extends ContinuationImpl implements BinaryFunction {
    public int flag;

    public CoroutineFlagSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int value = ((Number) obj).intValue();
        return ((CoroutineFlagSuspend) create((Continuation) obj2, value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        CoroutineFlagSuspend lambda = new CoroutineFlagSuspend(2, continuation);
        lambda.flag = ((Number) obj).intValue();
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the flag is read.
        ComposeUiUtils.throwIfFailure(result);
        // Only values above zero give true; 0 and negatives give false.
        return Boolean.valueOf(this.flag > 0);
    }
}
