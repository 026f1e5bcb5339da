package com.pellarix.gramsieve.internal;

/**
 * A function of one argument (Kotlin's Function1 as the files name it).
 */
public interface UnaryFunction {
    Object invoke(Object argument);
}
