package com.pellarix.gramsieve.internal;

import java.io.File;
import java.util.function.ToLongFunction;

/**
 * Sort key of a stored file: its last modification time.
 */
public final class FileTimestampKey implements ToLongFunction<Object> {
    public final int kind;

    public FileTimestampKey(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object value) {
        return ((File) value).lastModified();
    }
}
