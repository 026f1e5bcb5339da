// Stand-in: Compose's ComposeUiNode.Companion, the owner of the layout node constructor and setters.
package com.pellarix.gramsieve.internal;

/**
 * The companion that composable bodies touch before emitting a layout node; the constructor and
 * setters themselves are in NodeKeys.
 */
public final class ComposeNodes {
    public static final ComposeNodes INSTANCE = new ComposeNodes();

    private ComposeNodes() {
    }
}
