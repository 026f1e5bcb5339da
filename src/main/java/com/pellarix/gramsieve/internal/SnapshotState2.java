package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings app's stored filter events (newest first) and when they last changed.
 */
public final class SnapshotState2 {
    public long updatedAtEpochMs;
    public List<FilterEventRecord> entries = new ArrayList<>();

    /** Drops null entries and normalizes the rest. */
    public void normalize() {
        List<FilterEventRecord> kept = new ArrayList<>();
        if (entries != null) {
            for (FilterEventRecord record : entries) {
                if (record != null) {
                    record.normalize();
                    kept.add(record);
                }
            }
        }
        entries = kept;
        updatedAtEpochMs = Math.max(0L, updatedAtEpochMs);
    }
}
