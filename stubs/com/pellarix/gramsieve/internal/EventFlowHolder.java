// Stand-in: Compose's MutableInteractionSource, the stream of press/drag/focus interactions.
package com.pellarix.gramsieve.internal;

import java.util.ArrayDeque;

/**
 * Holds the latest interactions of a component; like the real one it keeps at most 16, dropping
 * the oldest.
 */
public final class EventFlowHolder extends Target {
    private final ArrayDeque<Object> interactions = new ArrayDeque<>();

    public synchronized boolean tryEmit(Object interaction) {
        if (interactions.size() == 16) {
            interactions.removeFirst();
        }
        interactions.addLast(interaction);
        return true;
    }
}
