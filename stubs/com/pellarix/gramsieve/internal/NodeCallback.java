// Stand-in: Compose's node detach callback.
package com.pellarix.gramsieve.internal;

/**
 * Told when its node leaves the layout tree.
 */
public interface NodeCallback {
    void onDetach();
}
