package com.pellarix.gramsieve.internal;

/**
 * Outcome levels a LogCore trace is finished or logged with.
 */
public enum LogLevel2 {
    IDLE,
    SHUTDOWN,
    ERROR
}
