// Stand-in: Compose's DrawModifierNode, a modifier node that draws around its content.
package com.pellarix.gramsieve.internal;

/**
 * A modifier node whose drawing is redone when it is invalidated; the stand-in has no drawing
 * engine, so nodes only mark themselves.
 */
public interface DrawModifierNode {
    /** Draws the node, calling scope.drawContent() where its content goes. */
    void draw(DrawScope scope);
}
