package com.pellarix.gramsieve.internal;

import java.nio.ByteBuffer;

/**
 * Collects written digest bytes into a buffer, one write after another.
 */
public final class DigestSink {
    public final ByteBuffer target;
    /** Bytes of each write that go in; 1 keeps every byte. */
    public final int stride;

    public DigestSink(ByteBuffer target, int stride) {
        this.target = target;
        this.stride = stride;
    }

    public void write(byte[] data, int offset, int length) {
        for (int i = offset; i < offset + length; i += stride) {
            target.put(data[i]);
        }
    }
}
