package com.pellarix.gramsieve.internal;

/**
 * What one LogFileManager call did: bytes written (start) and errors met (end).
 */
public final class WriteResult extends LongRange {
    public WriteResult(long bytes, long errors) {
        super(bytes, errors);
    }
}
