/*
 * Wraps a primary StateView and forwards entries, size, policy and count to it unchanged in every
 * mode; only refresh depends on mode. In mode 0, refresh stores version as the session's retained
 * count, refreshes the secondary view, then sweeps the session's slot map and evicts each entry
 * whose key is not among the first retainedCount active keys. In any other mode, refresh stores
 * version as the session mark, refreshes the secondary view, and rebuilds the session from that
 * mark. In both modes the session field is written before the secondary view is refreshed, and the
 * sweep or rebuild runs after it.
 */
package com.pellarix.gramsieve.internal;

import java.util.Map;

public final class ForwardingStateView implements StateView {
    public final StateView primary;
    public final Session owner;
    public final int version;
    public final StateView secondary;
    public final int mode;

    @Override
    public Map entries() {
        // Both branches delegate to primary, so mode has no effect here; the same holds for size,
        // policy and count.
        switch (mode) {
            case 0: {
                return primary.entries();
            }
            default: {
                return primary.entries();
            }
        }
    }

    @Override
    public void refresh() {
        switch (mode) {
            case 0: {
                Session session = owner;
                int count = version;
                StateView target = secondary;
                session.retainedCount = count;
                target.refresh();
                SlotMap slots = session.slots;
                long[] metadata = slots.metadata;
                // Metadata holds one long per group of eight one-byte slot markers, and the final
                // long is never scanned as a group. With a length of 3 the groups are 0 and 1, and
                // a length below 2 leaves nothing to scan.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    // Walk every occupied slot and evict entries that fell out of the retained range.
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Each byte of the masked value keeps its high bit only when that byte's
                        // lowest bit is clear. The group is skipped when this holds for all eight
                        // bytes, since none of them then has the clear high bit that marks an
                        // occupied slot.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Evaluates to 8 for every group before lastGroup and to 7 for
                            // lastGroup itself. For example, with group 0 and lastGroup 1 the
                            // difference is -1, its complement is 0 and the shift gives 0; at
                            // group 1 the difference is 0, its complement is -1 and the shift
                            // gives 1.
                            int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotsInGroup; slot++) {
                                // A marker byte with its high bit clear marks an occupied slot,
                                // whose key and value sit at group*8 + slot.
                                if ((0xffL & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = slots.keys[index];
                                    CacheListener listener = (CacheListener) slots.values[index];
                                    int position = session.activeKeys.indexOf(key);
                                    // Keeps only keys found within the first retainedCount active
                                    // keys. With retainedCount 3, a key at position 2 stays, while
                                    // a key at position 4 or one that is missing (-1) has its
                                    // listener told and is then removed.
                                    if (position < 0 || position >= session.retainedCount) {
                                        listener.onInvalidate();
                                        slots.removeAt(index);
                                    }
                                }
                                // Shifts the next slot's marker into the low byte. This works on a
                                // local copy of the word, so removals made in this group do not
                                // change what is scanned.
                                word >>= 8;
                            }
                            // Only the last group scans fewer than eight slots, so finishing it
                            // ends the sweep.
                            if (slotsInGroup != 8) {
                                return;
                            }
                        }
                        if (group == lastGroup) {
                            return;
                        }
                        group++;
                    }
                }
                return;
            }
            default: {
                // Stores version as the session mark before refreshing secondary, then rebuilds
                // from the mark as read back from the session.
                Session session = owner;
                int markValue = version;
                StateView target = secondary;
                session.mark = markValue;
                target.refresh();
                session.rebuild(session.mark);
                return;
            }
        }
    }

    @Override
    public int size() {
        switch (mode) {
            case 0: {
                return primary.size();
            }
            default: {
                return primary.size();
            }
        }
    
    }

    @Override
    public ConfigConsumer policy() {
        switch (mode) {
            case 0: {
                return primary.policy();
            }
            default: {
                return primary.policy();
            }
        }
    
    }

    @Override
    public int count() {
        switch (mode) {
            case 0: {
                return primary.count();
            }
            default: {
                return primary.count();
            }
        }
    }

    public ForwardingStateView(StateView primary, Session owner, int version, StateView secondary, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.version = version;
        this.secondary = secondary;
        this.primary = primary;
    }
}
