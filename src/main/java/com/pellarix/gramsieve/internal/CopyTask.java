package com.pellarix.gramsieve.internal;

/**
 * A save whose media file is not written yet (kind 0, on the main thread): the message is marked
 * waiting, so the save resumes when the host has written the file (see SuccessNotifier), and its
 * save button is disabled until then.
 */
public final class CopyTask implements Runnable {
    public final Object owner;
    public final Object request;
    public final Object target;
    public final int kind;

    public CopyTask(Object owner, Object request, Object target, int kind) {
        this.owner = owner;
        this.request = request;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            // The emoji data load of CounterBuffer.initialize, on its one-thread pool: no emoji
            // font is bundled (see EmojiManager), so the load reports failure; the pool then ends.
            try {
                ((LoadCallback) request).onFailed(new IllegalStateException("no emoji font bundled"));
            } finally {
                ((java.util.concurrent.ExecutorService) target).shutdown();
            }
            return;
        }
        if (kind != 0) {
            throw new IllegalStateException("unknown copy task kind " + kind);
        }
        MediaCache cache = (MediaCache) owner;
        MediaRequest req = (MediaRequest) request;
        cache.waiting.add(req.message);
        ButtonState state = cache.buttons.get(req.message);
        if (state != null) {
            state.enabled = false;
            MediaCache.update(state);
        }
        GramLog.hook("media", "waiting for file of " + MediaCache.kindLabel(req));
    }
}
