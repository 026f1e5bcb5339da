// Stand-in: Compose's SemanticsConfiguration.getOrNull.
package com.pellarix.gramsieve.internal;

/**
 * Reads one semantics property of a node.
 */
public final class PropertyLookup {
    private PropertyLookup() {
    }

    /** The property's value, or null when the node has no semantics or lacks the property. */
    public static Object getOrNull(AutofillData data, SemanticsPropertyKey key) {
        return data == null ? null : data.properties.get(key);
    }
}
