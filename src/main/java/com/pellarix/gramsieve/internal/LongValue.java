/*
 * Immutable ValueBase holding one long fixed at construction.
 */
package com.pellarix.gramsieve.internal;

public final class LongValue extends ValueBase {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }
}
