package com.pellarix.gramsieve.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A RandomAccessSource over the remaining bytes of a ByteBuffer; the buffer's own position and
 * limit are never moved.
 */
public final class BufferSource implements RandomAccessSource {
    public final ByteBuffer buffer;
    public final int length;

    /** With slice, the source keeps its own view starting at the buffer's current position. */
    public BufferSource(ByteBuffer buffer, boolean slice) {
        this.buffer = slice ? buffer.slice() : buffer;
        this.length = buffer.remaining();
    }

    @Override
    public long size() {
        return length;
    }

    @Override
    public void copyTo(long offset, int size, ByteBuffer dest) {
        if (offset < 0 || size < 0 || offset + size > length) {
            throw new IndexOutOfBoundsException();
        }
        ByteBuffer view = buffer.duplicate();
        int start = buffer.position() + (int) offset;
        ((Buffer) view).limit(start + size);
        ((Buffer) view).position(start);
        dest.put(view);
    }
}
