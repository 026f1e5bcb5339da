// Stand-in: Compose's GlobalSnapshot, the snapshot every thread is in by default.
package com.pellarix.gramsieve.internal;

/**
 * The global snapshot (id 1).
 */
public final class GlobalSnapshot extends Snapshot {
    public GlobalSnapshot() {
        super(1L);
    }
}
