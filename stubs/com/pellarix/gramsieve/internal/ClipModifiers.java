// Stand-in: Compose's Modifier.clip(shape).
package com.pellarix.gramsieve.internal;

/**
 * Clipping of a node's content to a shape.
 */
public final class ClipModifiers {

    /** The element that clips what follows it in the chain to shape. */
    public static final class Clip implements Element {
        public final RoundedCornerSpec shape;

        public Clip(RoundedCornerSpec shape) {
            this.shape = shape;
        }
    }

    public static Element clip(UiModifier modifier, RoundedCornerSpec shape) {
        return modifier.then(new Clip(shape));
    }
}
