package com.pellarix.gramsieve.internal;

import android.util.Log;

/**
 * Writes a warning to the system log under a tag, with the area it comes from.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String area, String message) {
        Log.w(tag, area + ": " + message);
    }
}
