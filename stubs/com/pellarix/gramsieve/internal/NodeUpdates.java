// Stand-in: Compose's Updater helpers for the composite key hash of a node.
package com.pellarix.gramsieve.internal;

/**
 * Stores the key hash in the composer's slot and sets it on the current node.
 */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void applyKeyHash(int keyHash, UiComposer composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, setter);
    }
}
