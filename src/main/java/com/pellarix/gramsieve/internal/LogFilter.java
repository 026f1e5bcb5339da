package com.pellarix.gramsieve.internal;

import java.text.ParsePosition;
import java.util.Date;

/**
 * The time range of log lines to keep, in epoch milliseconds with both bounds inclusive; the
 * full range keeps every line.
 */
public final class LogFilter {
    public final long from;
    public final long to;

    public LogFilter(long from, long to) {
        this.from = from;
        this.to = to;
    }

    public boolean isUnbounded() {
        return from == Long.MIN_VALUE && to == Long.MAX_VALUE;
    }

    /**
     * The time a log line starts with (GramLog's timestamp format), or Long.MIN_VALUE when the
     * line has none, e.g. a detail line of a record.
     */
    public static long parseTimestamp(String line) {
        if (line == null) {
            return Long.MIN_VALUE;
        }
        Date date;
        synchronized (GramLog.TIMESTAMP_FORMAT) {
            date = GramLog.TIMESTAMP_FORMAT.parse(line, new ParsePosition(0));
        }
        return date == null ? Long.MIN_VALUE : date.getTime();
    }
}
