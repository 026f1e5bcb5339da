package com.pellarix.gramsieve.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Dispatches to the main thread through a Handler. immediate runs the work at once when it is
 * dispatched from the handler's own thread.
 */
public final class MainDispatcher extends BaseDispatcher {
    public final Handler handler;
    public final boolean isImmediate;
    public final MainDispatcher immediate;

    public MainDispatcher(Handler handler) {
        this(handler, false);
    }

    private MainDispatcher(Handler handler, boolean isImmediate) {
        super(handler::post);
        this.handler = handler;
        this.isImmediate = isImmediate;
        this.immediate = isImmediate ? this : new MainDispatcher(handler, true);
    }

    @Override
    public void dispatch(ContentHolder context, Runnable block) {
        if (isImmediate && Looper.myLooper() == handler.getLooper()) {
            block.run();
            return;
        }
        if (!handler.post(block)) {
            throw new IllegalStateException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed");
        }
    }

    @Override
    public String toString() {
        return isImmediate ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
    }
}
