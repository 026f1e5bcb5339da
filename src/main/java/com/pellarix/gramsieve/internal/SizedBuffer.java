package com.pellarix.gramsieve.internal;

/**
 * The capacity is passed unchanged to BaseBuffer.
 */
public final class SizedBuffer extends BaseBuffer {
    public SizedBuffer(int capacity) {
        super(capacity);
    }
}
