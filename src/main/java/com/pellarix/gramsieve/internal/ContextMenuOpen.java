/*
 * Immutable open-menu state that holds one packed offset. The constructor rejects the unspecified
 * offset, and equality, hashing and the text form are all derived from that single long.
 */
package com.pellarix.gramsieve.internal;

public final class ContextMenuOpen extends BaseKey {
    public final long offset;

    public ContextMenuOpen(long offset) {
        this.offset = offset;
        // The mask clears bit 63 and bit 31 before the compare, so values that differ only in
        // those two bits are rejected alike. Any other value returns early without failing.
        if ((0x7fffffff7fffffffL & offset) != 9205357640488583168L) {
            return;
        }
        StateChecks.fail("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContextMenuOpen)) {
            return false;
        }
        return LongValue2.areEqual(this.offset, ((ContextMenuOpen) obj).offset);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        return "Open(offset=" + LongValue2.format(this.offset) + ")";
    }
}
