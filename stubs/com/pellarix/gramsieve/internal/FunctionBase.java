// Stand-in: Kotlin's lambda base class (kotlin.jvm.internal.Lambda) under the name the foundation code uses.
package com.pellarix.gramsieve.internal;

/**
 * Base of a compiled lambda; the constructor takes the number of parameters.
 */
public abstract class FunctionBase extends LambdaBase {
    public FunctionBase(int arity) {
        super(arity);
    }
}
