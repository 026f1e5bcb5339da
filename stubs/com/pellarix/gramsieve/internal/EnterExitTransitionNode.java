// Stand-in: Compose's EnterExitTransitionModifierNode, the node that animates content in and out.
package com.pellarix.gramsieve.internal;

/**
 * The enter and exit transitions of animated content.
 */
public final class EnterExitTransitionNode extends ModifierNodeBase {
    public EnterSpec enter;
    public ExitSpec exit;

    public EnterExitTransitionNode(EnterSpec enter, ExitSpec exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
