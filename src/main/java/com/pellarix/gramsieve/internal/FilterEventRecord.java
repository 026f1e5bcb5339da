package com.pellarix.gramsieve.internal;

/**
 * One filter decision reported to the settings app: when, in which chat, which message, and what
 * was done.
 */
public final class FilterEventRecord {
    public long timestampEpochMs;
    public long dialogId;
    public long messageId;
    public String action = "";
    public String ruleId = "";
    public String preview = "";

    /** Null texts become empty and an unset time becomes now. */
    public void normalize() {
        action = action == null ? "" : action;
        ruleId = ruleId == null ? "" : ruleId;
        preview = preview == null ? "" : preview;
        if (timestampEpochMs <= 0L) {
            timestampEpochMs = System.currentTimeMillis();
        }
    }
}
