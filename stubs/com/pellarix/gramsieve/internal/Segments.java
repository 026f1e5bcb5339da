// Stand-in: kotlinx.coroutines' channel constants: the segment size and the slot state markers.
package com.pellarix.gramsieve.internal;

/**
 * SEGMENT_SIZE slots per segment, and the markers a slot's state moves through.
 */
public final class Segments {
    public static final int SEGMENT_SIZE = 32;

    public static final Object STATE_EMPTY = new Marker("EMPTY");
    public static final Object STATE_BUFFERED = new Marker("BUFFERED");
    public static final Object STATE_DONE = new Marker("DONE_RCV");
    public static final Object STATE_CLOSED = new Marker("CHANNEL_CLOSED");
    public static final Object STATE_INTERRUPTED = new Marker("INTERRUPTED_SEND");
    public static final Object STATE_CANCELLED = new Marker("INTERRUPTED_RCV");
    public static final Object STATE_POISONED = new Marker("POISONED");

    /** The segment that stands for none: id -1, no previous segment and no channel. */
    public static final SlotSegment NULL_SEGMENT = new SlotSegment(-1, null, null, 0);

    private Segments() {
    }

    /** A state marker, compared by identity. */
    private static final class Marker {
        private final String name;

        Marker(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
