package com.pellarix.gramsieve.internal;

import android.util.Log;

/**
 * Closes a resource on a posted task and remembers that it did.
 */
public final class ResourceCloser {
    public final ResourceHandle resource;
    public boolean closed;
    public Runnable pendingTask;

    public ResourceCloser(ResourceHandle resource) {
        this.resource = resource;
    }

    public static void logError(String message, Exception e) {
        Log.e(ResourceCloser.class.getSimpleName(), message, e);
    }
}
