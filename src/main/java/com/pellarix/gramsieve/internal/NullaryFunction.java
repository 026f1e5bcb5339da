package com.pellarix.gramsieve.internal;

/**
 * A function of no arguments (Kotlin's Function0 as the files name it).
 */
public interface NullaryFunction extends ZeroArgAction {
    @Override
    Object invoke();
}
