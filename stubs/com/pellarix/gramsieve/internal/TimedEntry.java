// Stand-in: an entry stamped with a time, sorted oldest first.
package com.pellarix.gramsieve.internal;

/**
 * A value and the time it was recorded.
 */
public final class TimedEntry {
    public final long time;
    public final Object value;

    public TimedEntry(long time, Object value) {
        this.time = time;
        this.value = value;
    }
}
