/*
 * An Executor adapter: each execute call posts the command to the handler's queue and returns at
 * once, without running it on the calling thread.
 */
package com.pellarix.gramsieve.internal;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs font callbacks on the given handler's thread.
 */
public final class CallbackExecutor implements Executor {
    public final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
