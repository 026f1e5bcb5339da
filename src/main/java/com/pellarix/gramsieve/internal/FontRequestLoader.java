package com.pellarix.gramsieve.internal;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Loads the emoji font through a font provider on a background thread and reports to callback.
 */
public final class FontRequestLoader {
    public final Object lock = new Object();
    public final Context context;
    public Composables callback;
    private final Callable<FontFetchResult> fetcher;

    public FontRequestLoader(Context context, Callable<FontFetchResult> fetcher) {
        this.context = context.getApplicationContext();
        this.fetcher = fetcher;
    }

    public FontFetchResult fetch() throws Exception {
        return fetcher.call();
    }

    /** Drops the callback, so nothing more is delivered. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
