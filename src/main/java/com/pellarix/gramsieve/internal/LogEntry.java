package com.pellarix.gramsieve.internal;

/**
 * The current log context (Tracing.current): the host object its lines belong to.
 */
public final class LogEntry {
    public volatile OwnerTag owner = OwnerTag.EMPTY;
}
