// Stand-in: Compose runtime's SnapshotIdArrayBuilder, collecting snapshot ids into a new array.
package com.pellarix.gramsieve.internal;

/**
 * A list of longs started from an existing array (or empty for null).
 */
public final class IdArrayBuilder {
    public final LongList values;

    public IdArrayBuilder(long[] initial) {
        values = new LongList(initial == null ? 4 : initial.length + 4);
        if (initial != null) {
            for (long value : initial) {
                values.add(value);
            }
        }
    }
}
