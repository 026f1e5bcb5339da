package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored diagnostics, newest first.
 */
public final class DiagnosticLog {
    public List<DiagnosticRecord> entries = new ArrayList<>();

    /** Drops null entries, normalizes the rest and keeps at most 240. */
    public void normalize() {
        List<DiagnosticRecord> kept = new ArrayList<>();
        if (entries != null) {
            for (DiagnosticRecord record : entries) {
                if (record != null && kept.size() < 240) {
                    record.normalize();
                    kept.add(record);
                }
            }
        }
        entries = kept;
    }
}
