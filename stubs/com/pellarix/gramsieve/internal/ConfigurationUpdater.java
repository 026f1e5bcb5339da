// Stand-in: a scrollable state's delta lambda (kind 1) calling the latest handler held in a state.
package com.pellarix.gramsieve.internal;

/**
 * Passes a delta to whatever handler the state holds now, so a newer handler is used without
 * rebuilding the scrollable.
 */
public final class ConfigurationUpdater implements ConfigConsumer {
    public final int kind;
    private final ValueProvider handlerState;

    public ConfigurationUpdater(int kind, ValueProvider handlerState) {
        this.kind = kind;
        this.handlerState = handlerState;
    }

    @Override
    public Object invoke(Object delta) {
        return ((ConfigConsumer) handlerState.getValue()).invoke(delta);
    }
}
