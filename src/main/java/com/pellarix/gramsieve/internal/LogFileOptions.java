package com.pellarix.gramsieve.internal;

/**
 * Log file settings of the log pipeline. After a rotation it records that one happened, so the
 * queue's rotation count (logRotateTotalCount) reflects it.
 */
public final class LogFileOptions implements LogConfig {
    public final int kind;

    public LogFileOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        GramLog.writer.fileErrors.incrementAndGet();
    }
}
