package com.pellarix.gramsieve.internal;

/**
 * Timed operations a MetricsRecorder receives.
 */
public enum MetricKind {
    DISK_CACHE_WRITE
}
