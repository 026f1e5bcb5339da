package com.pellarix.gramsieve.internal;

import android.content.Context;

import java.util.ArrayDeque;

/**
 * The most recent log records of this process, kept in memory. It holds at most 256; older ones
 * are dropped first.
 */
public abstract class AppLogStore {
    private static final int CAPACITY = 256;
    private static final ArrayDeque<LogRecord> RECORDS = new ArrayDeque<>(CAPACITY);

    /** Throws on a null context or record, which the pipeline counts as a failed delivery. */
    public static void write(Context context, LogRecord record) {
        if (context == null || record == null) throw new IllegalArgumentException("context and record are required");
        synchronized (RECORDS) {
            if (RECORDS.size() >= CAPACITY) RECORDS.removeFirst();
            RECORDS.addLast(record);
        }
    }
}
