// Stand-in: Compose's Modifier companion (the empty modifier) under the name the box code uses.
package com.pellarix.gramsieve.internal;

/**
 * The empty modifier chains start from.
 */
public final class BaseElements {
    public static final Element NONE = EmptyModifier.instance;

    private BaseElements() {
    }
}
