/*
 * Ring-buffer flow that exposes its newest replayed int. getValue reads it under the instance
 * lock, and increment emits it plus delta under the same lock, so no other synchronized access on
 * this object runs between the read and the emit.
 */
package com.pellarix.gramsieve.internal;

public final class RingBufferIntState extends RingBufferFlow implements ValueProvider2 {
    public RingBufferIntState(int replay, int capacity, OverflowStrategy overflow) {
        super(replay, capacity, overflow);
    }

    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            // The index reduces to head() + bufferSize - 1, the newest slot, wrapped by a mask
            // that needs a power-of-two length; for example, head 5, size 3 and length 8 give slot
            // 7.
            Object[] buffer = this.buffer;
            // Last replayed slot of the ring buffer
            value = ((Number) buffer[(int) (replayIndex + (int) (head() + bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return value;
    }

    public final void increment(int delta) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            this.emitValue(((Number) buffer[(int) (replayIndex + (int) (head() + bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue() + delta);
        }
    }
}
