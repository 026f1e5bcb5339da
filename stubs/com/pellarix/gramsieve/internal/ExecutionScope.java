// Stand-in: Compose's SlotWriter as recorded ops see it.
package com.pellarix.gramsieve.internal;

/**
 * The slot writer ops run against; ensureStarted opens the group at the given anchor.
 */
public interface ExecutionScope {
    void ensureStarted(int index);
}
