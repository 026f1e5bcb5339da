package com.pellarix.gramsieve.internal;

/**
 * One log record on its way through LogQueue to the log pipeline. tag is the category (such as
 * "lifecycle"), source what the record is about, details the optional extra lines (a stack
 * trace). LogQueue stamps timestampMillis when it accepts the record.
 */
public final class LogEvent {
    public final String level;
    public String tag;
    public String source;
    public String message;
    public String details;
    /** Not logged to logcat, the module host or AppLogStore; set for records that other processes already logged. */
    public final boolean suppressLogcat;
    /** Not kept in AppLogStore, set while the module is not ready. */
    public final boolean suppressFile;
    /** The Context the log files belong to, or null to keep the current files. */
    public final Object contextHolder;
    /** The module host that also receives the line, or null. */
    public final Object hook;
    public boolean truncated;
    public long timestampMillis;
    public DedupRecord dedup;
    /** Repeats of this ERROR folded into it while it was queued. */
    public int duplicateCount;

    public LogEvent(String level, String tag, String source, String message, String details, boolean suppressLogcat,
            Object contextHolder, Object hook, boolean ready) {
        this.level = level;
        this.tag = tag;
        this.source = source;
        this.message = message;
        this.details = details == null ? "" : details;
        this.suppressLogcat = suppressLogcat;
        this.suppressFile = !ready;
        this.contextHolder = contextHolder;
        this.hook = hook;
    }

    /** A record of the queue itself, with no details and no context. */
    public LogEvent(String level, String tag, String source, String message) {
        this(level, tag, source, message, "", false, null, null, true);
    }

    /** The message, noting how many repeats were folded into it. */
    public String message() {
        return duplicateCount > 0 ? message + " (+" + duplicateCount + " duplicates)" : message;
    }
}
