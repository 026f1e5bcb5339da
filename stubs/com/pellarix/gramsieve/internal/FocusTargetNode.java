// Stand-in: Compose's FocusTargetNode, a node that can take focus.
package com.pellarix.gramsieve.internal;

/**
 * A focusable node; applyFlags requests focus for it in the given direction (7 = Enter) and
 * reports whether it took focus.
 */
public class FocusTargetNode extends ModifierNodeBase {
    public boolean focused;

    public Boolean applyFlags(int direction) {
        focused = true;
        return Boolean.TRUE;
    }
}
