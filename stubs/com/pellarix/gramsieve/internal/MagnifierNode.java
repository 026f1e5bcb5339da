// Stand-in: Compose's MagnifierNode, reduced to what its offset suppliers read, on Android's Magnifier.
package com.pellarix.gramsieve.internal;

import android.widget.Magnifier;

/**
 * The magnifier of a text field: where its node sits (positionState, a layout Transform or null),
 * the offset it magnifies (packed floats, x high; NaN/NaN when unset) and the platform magnifier
 * that shows it.
 */
public final class MagnifierNode {
    private static final long UNSPECIFIED = 9205357640488583168L;

    public final MutableValue positionState = new MutableState(null);
    public long offset = UNSPECIFIED;
    public Magnifier magnifier;

    /** Shows the magnifier at the offset, or hides it while the offset is unset. */
    public void updateMagnifier() {
        Magnifier target = magnifier;
        if (target == null) {
            return;
        }
        if (offset == UNSPECIFIED) {
            target.dismiss();
        } else {
            target.show(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset));
        }
    }
}
