// Stand-in: Compose's ComposeUiNode companion, the holder of the layout node constructor and setters.
package com.pellarix.gramsieve.internal;

/**
 * The companion the node-emitting code touches before creating a layout node.
 */
public final class UiNodeDefaults {
    public static final UiNodeDefaults INSTANCE = new UiNodeDefaults();

    private UiNodeDefaults() {
    }
}
