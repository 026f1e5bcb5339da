package com.pellarix.gramsieve.internal;

/**
 * A trace opened by Tracing.begin for use in try-with-resources: closing it cancels the trace when
 * no outcome was reported on log.
 */
public final class Closeable1 implements AutoCloseable {
    public final LogCore log;

    public Closeable1(LogCore log) {
        this.log = log;
    }

    @Override
    public void close() {
        log.cancel();
    }
}
