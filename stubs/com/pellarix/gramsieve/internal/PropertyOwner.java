// Stand-in: Compose's PersistentCompositionLocalMap, a fixed copy of the provided locals.
package com.pellarix.gramsieve.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The composition locals provided where a node is emitted, copied so later provides leave it
 * unchanged. DEFAULT holds none.
 */
public class PropertyOwner extends PersistentMapBase implements CompositionLocalMap {
    public static final PropertyOwner DEFAULT = new PropertyOwner(Collections.emptyMap());

    private final Map<LocalKey, Object> values;

    public PropertyOwner(Map<LocalKey, Object> values) {
        this.values = new HashMap<>(values);
        this.root = new ArrayUtils(this.values);
        this.count = this.values.size();
    }

    /** The map held by a persistent map root node (see TypedKeyMap). */
    @SuppressWarnings("unchecked")
    public PropertyOwner(ArrayUtils root, int count) {
        this.values = new HashMap<>((Map<LocalKey, Object>) (Map<?, ?>) root.entries);
        this.root = root;
        this.count = count;
    }

    /** The value provided for the local, or its default when none was. */
    public Object get(LocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
