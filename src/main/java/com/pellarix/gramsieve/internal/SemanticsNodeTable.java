package com.pellarix.gramsieve.internal;

/**
 * The current semantics nodes by id, each held in an EntryHolder; as a filter it accepts the ids
 * it holds.
 */
public final class SemanticsNodeTable extends IntKeyCache implements lj0 {
    @Override
    public boolean a(int key) {
        return contains(key);
    }
}
