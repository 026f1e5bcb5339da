// Stand-in: Compose's SemanticsPropertyReceiver, the semantics properties of one node.
package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The semantics properties set on one node, by key.
 */
public class SemanticsScope {
    public final Map<SemanticsPropertyKey, Object> properties = new LinkedHashMap<>();

    public void set(SemanticsPropertyKey key, Object value) {
        properties.put(key, value);
    }

    public Object get(SemanticsPropertyKey key) {
        return properties.get(key);
    }

    public boolean contains(SemanticsPropertyKey key) {
        return properties.containsKey(key);
    }
}
