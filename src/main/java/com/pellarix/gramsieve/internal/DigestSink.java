package com.pellarix.gramsieve.internal;

import java.nio.ByteBuffer;

/**
 * Collects written digest bytes into a buffer, one write after another.
 */
public final class DigestSink {
    public final ByteBuffer target;
    /** The sink's kind as its creator tags it (the digester makes kind 1, a buffer sink). */
    public final int kind;

    public DigestSink(ByteBuffer target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Puts data[offset, offset + length) at the buffer's position and advances it. */
    public void write(byte[] data, int offset, int length) {
        target.put(data, offset, length);
    }
}
