package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user on the main thread whether a media copy to the gallery succeeded (kind 0). The
 * host's class loader of the save is kept with it.
 */
public final class ResultPoster implements Runnable {
    public final int kind;
    public final Context context;
    public final ClassLoader loader;
    public final boolean success;

    public ResultPoster(int kind, Context context, ClassLoader loader, boolean success) {
        this.kind = kind;
        this.context = context;
        this.loader = loader;
        this.success = success;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("unknown result kind " + kind);
        }
        Toast.makeText(context, success ? "Saved to gallery" : "Could not save to gallery", Toast.LENGTH_SHORT).show();
    }
}
