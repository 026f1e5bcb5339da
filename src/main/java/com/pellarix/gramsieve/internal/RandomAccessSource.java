package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A sized run of bytes that can be copied out from any offset (the APK verity tree's input).
 */
public interface RandomAccessSource {
    long size();

    /** Copies size bytes starting at offset into dest, advancing dest's position. */
    void copyTo(long offset, int size, ByteBuffer dest) throws IOException;
}
