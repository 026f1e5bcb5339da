/*
 * Zero-argument action that returns a DpValue. The value is the corner size minus the width
 * unpacked from the packed size, or 32 when the corner size equals zero.
 */
package com.pellarix.gramsieve.internal;

public final class ElevationOffset implements ZeroArgAction {
    public final float $cornerSize;
    public final long $size;

    public ElevationOffset(float cornerSize, long size) {
        this.$cornerSize = cornerSize;
        this.$size = size;
    }

    @Override
    public final Object invoke() {
        float f = this.$cornerSize;
        // Zero is a special case: subtracting is skipped and a fixed 32 is used instead. For
        // example, a corner size of 40 with an unpacked width of 12 gives 28.
        if (!DpValue.equalsValue(f, 0.0f)) {
            f = f - DpSize.unpackWidth(this.$size);
        } else {
            f = 32.0f;
        }
        return new DpValue(f);
    }
}
