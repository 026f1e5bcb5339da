package com.pellarix.gramsieve.internal;

import java.util.concurrent.Executors;

/**
 * The fallback dispatcher for delays when the main one is not used: a single daemon thread.
 */
public final class MyDispatchers {
    public static final BaseDispatcher main = new BaseDispatcher(Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    }));

    private MyDispatchers() {
    }
}
