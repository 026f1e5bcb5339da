package com.pellarix.gramsieve.internal;

/**
 * Receives the duration of one timed operation (see DiskCache.store).
 */
public interface MetricsRecorder {
    void record(MetricKind kind, long nanos);
}
