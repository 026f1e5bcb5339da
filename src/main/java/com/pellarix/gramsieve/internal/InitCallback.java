package com.pellarix.gramsieve.internal;

/**
 * Waits on EmojiManager for emoji loading to end and then puts whether it succeeded into state
 * (CounterBuffer.requestFuture).
 */
public final class InitCallback implements Runnable {
    public final MutableState state;
    public final CounterBuffer owner;

    public InitCallback(MutableState state, CounterBuffer owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public void run() {
        state.setValue(EmojiManager.getInstance().getLoadState() == EmojiManager.LOAD_STATE_SUCCEEDED);
    }
}
