package com.pellarix.gramsieve.internal;

/**
 * A function of one argument (Kotlin's Function1 as the files name it), used for predicates,
 * transforms and item callbacks.
 */
public interface ComposeFunction {
    Object invoke(Object argument);
}
