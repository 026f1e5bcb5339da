package com.pellarix.gramsieve.internal;

/**
 * A function of two arguments (Kotlin's Function2 as the files name it); composable bodies take
 * the composer and the change flags.
 */
public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
