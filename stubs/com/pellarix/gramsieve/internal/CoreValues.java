// Stand-in: the value store that ValueFactory kind 0 supplies as a default.
package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates an empty store of values by key.
 */
public final class CoreValues {
    private CoreValues() {
    }

    public static Map<Object, Object> create() {
        return new LinkedHashMap<>();
    }
}
