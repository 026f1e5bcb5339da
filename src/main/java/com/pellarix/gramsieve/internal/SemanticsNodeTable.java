package com.pellarix.gramsieve.internal;

import java.util.function.IntPredicate;

/**
 * The current semantics nodes by id, each held in an EntryHolder; as a filter it accepts the ids
 * it holds.
 */
public final class SemanticsNodeTable extends IntKeyCache implements IntPredicate {
    @Override
    public boolean test(int key) {
        return contains(key);
    }
}
