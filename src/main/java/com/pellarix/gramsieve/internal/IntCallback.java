/*
 * Zero-argument action that boxes its stored int, passes it to the wrapped callback and returns
 * Unit.INSTANCE, discarding the callback's own result.
 */
package com.pellarix.gramsieve.internal;

public final class IntCallback implements ActionProvider {

    public final ConfigConsumer callback;

    public final int value;

    public IntCallback(ConfigConsumer callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer boxed = value;
        callback.invoke(boxed);
        return Unit.INSTANCE;
    }
}
