// Stand-in: Compose's AndroidEdgeEffectOverscrollEffect state, which the overscroll node draws.
package com.pellarix.gramsieve.internal;

import android.widget.EdgeEffect;

/**
 * The overscroll state of one scrolling container: its size (float width high, height low; 0
 * before the first draw), its edge effects, where the pointer is (pointerPosition, same packing)
 * and redrawSignal, which changes whenever the effects need another frame.
 */
public final class OverscrollController {
    public final EdgeEffectSet edgeEffects;
    public long containerSize;
    public long pointerPosition;
    public final MutableState redrawSignal = new MutableState(0);

    public OverscrollController(EdgeEffectSet edgeEffects) {
        this.edgeEffects = edgeEffects;
    }

    /** Asks for another frame. */
    public void invalidate() {
        redrawSignal.setValue((Integer) redrawSignal.getValue() + 1);
    }

    /**
     * The pointer's place as a fraction of the container (x high, y low, each 0 to 1); the
     * middle when the size or the pointer is not known.
     */
    public long displacement() {
        float width = Float.intBitsToFloat((int) (containerSize >> 32));
        float height = Float.intBitsToFloat((int) containerSize);
        float fx = 0.5F;
        float fy = 0.5F;
        if (pointerPosition != 0L && width > 0.0F && height > 0.0F) {
            fx = Float.intBitsToFloat((int) (pointerPosition >> 32)) / width;
            fy = Float.intBitsToFloat((int) pointerPosition) / height;
        }
        return ((long) Float.floatToRawIntBits(fx) << 32) | (Float.floatToRawIntBits(fy) & 0xffffffffL);
    }

    /** Lets every stretched effect go back to rest, after the container changed size. */
    public void releaseIfNeeded() {
        boolean released = false;
        EdgeEffectSet e = edgeEffects;
        for (EdgeEffect effect : new EdgeEffect[]{e.top, e.bottom, e.left, e.right, e.topNegation, e.bottomNegation, e.leftNegation, e.rightNegation}) {
            if (effect != null) {
                effect.onRelease();
                released |= !effect.isFinished();
            }
        }
        if (released) {
            invalidate();
        }
    }
}
