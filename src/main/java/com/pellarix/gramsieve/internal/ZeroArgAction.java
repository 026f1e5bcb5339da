package com.pellarix.gramsieve.internal;

/**
 * A function of no arguments (Kotlin's Function0 as the files name it), used for click and
 * dismiss actions and lazy values. It is an ActionProvider, so it is accepted wherever one is.
 */
public interface ZeroArgAction extends ActionProvider {
    @Override
    Object invoke();
}
