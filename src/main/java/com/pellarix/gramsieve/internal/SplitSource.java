package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Several sources read one after another as a single source.
 */
public final class SplitSource implements RandomAccessSource {
    public final RandomAccessSource[] parts;
    public final long totalSize;

    public SplitSource(RandomAccessSource[] parts) {
        this.parts = parts;
        long total = 0;
        for (RandomAccessSource part : parts) {
            total += part.size();
        }
        this.totalSize = total;
    }

    @Override
    public long size() {
        return totalSize;
    }

    /** A range that crosses part borders is copied piece by piece from each part it covers. */
    @Override
    public void copyTo(long offset, int size, ByteBuffer dest) throws IOException {
        if (offset < 0 || size < 0 || offset + size > totalSize) {
            throw new IndexOutOfBoundsException();
        }
        for (RandomAccessSource part : parts) {
            if (size == 0) {
                return;
            }
            long partSize = part.size();
            if (offset >= partSize) {
                offset -= partSize;
                continue;
            }
            int n = (int) Math.min(size, partSize - offset);
            part.copyTo(offset, n, dest);
            size -= n;
            offset = 0;
        }
    }
}
