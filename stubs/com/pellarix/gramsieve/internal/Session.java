// Stand-in: Compose's LayoutNodeSubcompositionsState, the slot bookkeeping of a subcomposing layout.
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The subcompositions of one layout node: the slot ids composed in this pass in order
 * (activeKeys), the precomposed slots by id (slots), how many of activeKeys the last approach pass
 * kept (retainedCount) and the index the current measure pass reached (mark).
 */
public final class Session {
    public final LayoutTreeNode node;
    public final SlotMap slots = new SlotMap();
    public final List<Object> activeKeys = new ArrayList<>();
    public int retainedCount;
    public int mark;

    public Session(LayoutTreeNode node) {
        this.node = node;
    }

    /** Releases the slots from index start on: the pass no longer composes them. */
    public void rebuild(int start) {
        int from = Math.max(0, start);
        if (from < activeKeys.size()) {
            activeKeys.subList(from, activeKeys.size()).clear();
        }
    }
}
