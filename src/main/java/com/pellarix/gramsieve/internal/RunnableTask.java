package com.pellarix.gramsieve.internal;

/**
 * A task for a CacheBackend worker. Kind 22 opens the backend's database there and hands it to
 * the ValueConsumer (the failure to its error consumer).
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public RunnableTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                CacheBackend backend = (CacheBackend) target;
                ((ValueConsumer) arg).deliver(() -> backend.openHelper.getWritableDatabase());
            }
        }
    }
}
