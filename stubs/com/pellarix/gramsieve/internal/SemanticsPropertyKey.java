// Stand-in: Compose's SemanticsPropertyKey, the name of one semantics property.
package com.pellarix.gramsieve.internal;

/**
 * A semantics property, known by its name.
 */
public final class SemanticsPropertyKey {
    public final String name;

    public SemanticsPropertyKey(String name) {
        this.name = name;
    }
}
