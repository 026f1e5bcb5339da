package com.pellarix.gramsieve.internal;

/**
 * Runs on the main thread once a request's file is complete and logged: the message's save
 * button is enabled, and a save that was waiting for this file goes on to the gallery copy.
 */
public final class SuccessNotifier implements Runnable {
    public final MediaCache cache;
    public final MediaRequest request;
    public final int kind;

    public SuccessNotifier(MediaCache cache, MediaRequest request, int kind) {
        this.cache = cache;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        ButtonState state = cache.buttons.get(request.message);
        if (state != null) {
            state.enabled = true;
            MediaCache.update(state);
        }
        if (cache.waiting.remove(request.message) && cache.context != null) {
            cache.executor.execute(new TaskRunnable(cache, request, request.message, cache.context, 1));
        }
    }
}
