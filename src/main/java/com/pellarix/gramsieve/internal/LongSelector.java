package com.pellarix.gramsieve.internal;

import java.util.function.ToLongFunction;

/**
 * Picks one long of a RotatedLogFile for sorting: 1 its length, 2 its modification time, 3 its
 * timestamp (oldest first).
 */
public final class LongSelector implements ToLongFunction<RotatedLogFile> {
    public final int field;

    public LongSelector(int field) {
        this.field = field;
    }

    @Override
    public long applyAsLong(RotatedLogFile file) {
        switch (field) {
            case 1:
                return file.length;
            case 2:
                return file.lastModified;
            default:
                return file.timestamp;
        }
    }
}
