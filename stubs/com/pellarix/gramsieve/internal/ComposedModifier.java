// Stand-in: Compose's ComposedModifier (Modifier.composed), an element built by a composable factory.
package com.pellarix.gramsieve.internal;

/**
 * Holds a factory that the node's modifier materialization runs with the composer to get the
 * real elements.
 */
public final class ComposedModifier implements Element {
    public final ComposeSlot factory;

    public ComposedModifier(ComposeSlot factory) {
        this.factory = factory;
    }
}
