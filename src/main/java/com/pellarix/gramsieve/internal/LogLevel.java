package com.pellarix.gramsieve.internal;

/**
 * Categories of trace opened through Tracing.
 */
public enum LogLevel {
    SESSION,
    INVOKE,
    STANDARD,
    UI,
    ACTION
}
