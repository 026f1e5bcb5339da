package com.pellarix.gramsieve.internal;

/**
 * A reference to a named function of a class, whose reflected form asFunction gives.
 */
public abstract class FunctionReferenceBase extends CallableReference implements CallableInfo {

    /** Only bit 0 of flags counts: it marks a top-level function. */
    public FunctionReferenceBase(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    public abstract CallableInfo asFunction();

    @Override
    public final ReflectedFunction computeReflected() {
        return asFunction();
    }
}
