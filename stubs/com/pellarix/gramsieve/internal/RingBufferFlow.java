// Stand-in: kotlinx.coroutines' SharedFlowImpl ring buffer, without collectors.
package com.pellarix.gramsieve.internal;

/**
 * Emitted values kept in a power-of-two ring buffer. Slot i of the stream sits at
 * buffer[i & (buffer.length - 1)]; replayIndex is the first value still replayed, and the buffer
 * holds bufferSize values from head(). With no collectors, only the last replay values are kept.
 */
public class RingBufferFlow {
    public final int replay;
    public final int capacity;
    public final OverflowStrategy overflow;
    public Object[] buffer;
    public long replayIndex;
    public int bufferSize;

    public RingBufferFlow(int replay, int capacity, OverflowStrategy overflow) {
        this.replay = replay;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    /** Index of the oldest value in the buffer. */
    public final long head() {
        return replayIndex;
    }

    /** Adds value at the end; with nothing to replay it is dropped at once. */
    public final boolean emitValue(Object value) {
        synchronized (this) {
            if (replay == 0) {
                return true;
            }
            Object[] current = buffer;
            if (current == null) {
                current = new Object[2];
                buffer = current;
            } else if (bufferSize >= current.length) {
                Object[] grown = new Object[current.length * 2];
                for (int i = 0; i < bufferSize; i++) {
                    long index = head() + i;
                    grown[(int) index & (grown.length - 1)] = current[(int) index & (current.length - 1)];
                }
                current = grown;
                buffer = current;
            }
            current[(int) (head() + bufferSize) & (current.length - 1)] = value;
            bufferSize++;
            if (bufferSize > replay) {
                current[(int) head() & (current.length - 1)] = null;
                bufferSize--;
                replayIndex++;
            }
            return true;
        }
    }
}
