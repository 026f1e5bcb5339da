package com.pellarix.gramsieve.internal;

/**
 * One diagnostic reported to the settings app: level, category, tag, message and throwable text.
 */
public final class DiagnosticRecord {
    public long timestampEpochMs;
    public String level = "INFO";
    public String category = "";
    public String tag = "";
    public String message = "";
    public String throwable = "";

    /** Null texts become empty, a blank level becomes INFO and an unset time becomes now. */
    public void normalize() {
        level = level == null || level.trim().isEmpty() ? "INFO" : level.trim();
        category = category == null ? "" : category;
        tag = tag == null ? "" : tag;
        message = message == null ? "" : message;
        throwable = throwable == null ? "" : throwable;
        if (timestampEpochMs <= 0L) {
            timestampEpochMs = System.currentTimeMillis();
        }
    }
}
