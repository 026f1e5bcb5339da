// Stand-in: Kotlin's lambda base class (kotlin.jvm.internal.Lambda) that carries the arity.
package com.pellarix.gramsieve.internal;

/**
 * Base of the compiled lambdas; the constructor takes the number of parameters.
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
