package com.pellarix.gramsieve.internal;

import android.net.Uri;

/**
 * The outcome of a FilterPanel export job, handed to UpdateRunnable (mode 0): on success the
 * written file's uri, name and entry count; on failure the error shown to the user.
 */
public final class ExportResult {
    public final boolean ok;
    public final Object error;
    public final Uri uri;
    public final String name;
    public final long count;
    /** Whether some entries were left out, and how many. */
    public final boolean hasExtra;
    public final int extraCount;

    public ExportResult(boolean ok, Object error, Uri uri, String name, long count, boolean hasExtra, int extraCount) {
        this.ok = ok;
        this.error = error;
        this.uri = uri;
        this.name = name;
        this.count = count;
        this.hasExtra = hasExtra;
        this.extraCount = extraCount;
    }
}
