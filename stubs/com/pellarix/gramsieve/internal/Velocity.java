// Stand-in: Compose's PointerInputChange, one pointer's state in a pointer event.
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;

/**
 * A pointer's change: its id, position (x and y float bits packed high and low) and position at
 * the previous event (origin), whether it is pressed now and was pressed before (consumed), its
 * pressure and type, the positions it went through (history) and the change it was copied from
 * (previous).
 */
public final class Velocity {
    public final long id;
    public final long previousPosition;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long extra;
    public final long origin;
    public final boolean consumed;
    public final int type;
    public final ArrayList history;
    public final long timestamp;
    public final long size;
    public Velocity previous;

    public Velocity(long id, long previousPosition, long position, boolean pressed, float pressure, long extra,
            long origin, boolean consumed, int type, ArrayList history, long timestamp, long size) {
        this.id = id;
        this.previousPosition = previousPosition;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.extra = extra;
        this.origin = origin;
        this.consumed = consumed;
        this.type = type;
        this.history = history;
        this.timestamp = timestamp;
        this.size = size;
    }
}
