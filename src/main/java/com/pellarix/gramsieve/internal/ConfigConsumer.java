package com.pellarix.gramsieve.internal;

/**
 * A function of one argument (Kotlin's Function1 as the files name it), used for change
 * callbacks and observers. It is a ComposeFunction too, so it is accepted wherever one is.
 */
public interface ConfigConsumer extends ComposeFunction {
    @Override
    Object invoke(Object argument);

    /** Calls the function and drops its result, for callers that use it as a consumer. */
    default void accept(Object argument) {
        invoke(argument);
    }
}
