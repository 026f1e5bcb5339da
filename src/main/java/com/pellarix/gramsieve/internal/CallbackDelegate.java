package com.pellarix.gramsieve.internal;

public final class CallbackDelegate extends Node implements DispatchingNode {
    public ComposeFunction callback;

    @Override
    public void dispatch(NodeEvent event) {
        // The callback must be set before the first dispatch. The event is passed on unchanged.
        this.callback.invoke(event);
    }
}
