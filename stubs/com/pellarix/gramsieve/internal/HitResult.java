// Stand-in: Compose's PointerEvent, the changes of all pointers a node receives in one event.
package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * The pointer changes (hits) and the event's type (state): 1 press, 2 release, 3 move, 4 enter,
 * 5 exit. A new event is a release when a pointer went up, a press when one went down, otherwise
 * a move.
 */
public final class HitResult {
    public final List hits;
    public final TaskExecutor3 event;
    public int state;

    public HitResult(List hits, TaskExecutor3 event) {
        this.hits = hits;
        this.event = event;
        this.state = typeOf(hits);
    }

    private static int typeOf(List hits) {
        for (Object hit : hits) {
            Velocity change = (Velocity) hit;
            if (!change.pressed && change.consumed) {
                return 2;
            }
            if (change.pressed && !change.consumed) {
                return 1;
            }
        }
        return 3;
    }
}
