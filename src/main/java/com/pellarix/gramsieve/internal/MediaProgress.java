package com.pellarix.gramsieve.internal;

/**
 * The outcome of a FilterPanel job that filters a log or media listing into text, handed to
 * UpdateRunnable: the text shown, how many of the total lines were kept, and the source's name
 * and size; on failure the error text.
 */
public final class MediaProgress {
    public final boolean ok;
    /** The text to show (a String, empty on failure). */
    public final Object output;
    /** The error text (a String) when not ok. */
    public final Object error;
    /** The source's name (a String) and its size in bytes. */
    public final Object name;
    public final long size;
    public final int total;
    public final int kept;
    /** Whether some lines were left out, and how many. */
    public final boolean hasExtra;
    public final int extraCount;
    /** Whether the output was cut to its size limit. */
    public final boolean truncated;

    public MediaProgress(boolean ok, Object output, Object error, Object name, long size, int total, int kept,
            boolean hasExtra, int extraCount, boolean truncated) {
        this.ok = ok;
        this.output = output;
        this.error = error;
        this.name = name;
        this.size = size;
        this.total = total;
        this.kept = kept;
        this.hasExtra = hasExtra;
        this.extraCount = extraCount;
        this.truncated = truncated;
    }
}
