package com.pellarix.gramsieve.internal;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Cached file input stream.
 *
 * @param file      File the file to access.
 * @param length    {@code long} the file length.
 * @param stream    InputStream the open stream.
 */
public record CachedFileStream(File file, long length, InputStream stream) implements Closeable {

    /**
     * Closing the record closes the wrapped stream, so it works in try-with-resources.
     */
    @Override
    public void close() throws IOException { stream.close(); }
}
