// Stand-in: Compose's HistoricalChange, an earlier position of a pointer within one event.
package com.pellarix.gramsieve.internal;

/**
 * A pointer's position (x and y float bits packed high and low) at a time.
 */
public final class PointerEntry {
    public final long id;
    public final long position;
    public final long time;

    public PointerEntry(long id, long position, long time) {
        this.id = id;
        this.position = position;
        this.time = time;
    }
}
