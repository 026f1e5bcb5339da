package com.pellarix.gramsieve.internal;

import java.util.HashMap;

/**
 * A map from int keys to values, sized at creation.
 */
public final class IntMap {
    public final HashMap<Integer, Object> entries;

    public IntMap(int capacity) {
        this.entries = new HashMap<>(capacity);
    }
}
