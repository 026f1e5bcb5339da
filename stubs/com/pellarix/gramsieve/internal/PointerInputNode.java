// Stand-in: Compose's PointerInputModifierNode, a modifier node that receives pointer events.
package com.pellarix.gramsieve.internal;

/**
 * Receives pointer events in each pass with its size (width and height packed high and low), and
 * is told when the pointers it saw are gone. transform is where it sits in the layout.
 */
public abstract class PointerInputNode extends ModifierNodeBase {
    public Transform transform;
    public long size;

    public abstract void dispatch(HitResult event, HitPass pass, long size);

    public abstract void resetPointerState();
}
