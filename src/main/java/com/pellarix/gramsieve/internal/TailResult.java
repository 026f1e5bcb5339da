package com.pellarix.gramsieve.internal;

/**
 * The end of a log read back: whether the read worked and the text read.
 */
public final class TailResult {
    public final boolean success;
    public final String text;

    public TailResult(boolean success, String text) {
        this.success = success;
        this.text = text;
    }
}
