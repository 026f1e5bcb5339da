package com.pellarix.gramsieve.internal;

/**
 * One log line as kept by AppLogStore.
 */
public final class LogRecord {
    public long timestampEpochMs;
    public String level;
    public String category;
    public String tag;
    public String message;
    public String throwable;
}
