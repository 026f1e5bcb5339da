// Stand-in: Compose's animation vector (androidx.compose.animation.core.AnimationVector).
package com.pellarix.gramsieve.internal;

/**
 * A fixed number of float components animated together.
 */
public final class VectorN {
    public final float[] values;

    public VectorN(int size) {
        this.values = new float[size];
    }

    public int size() {
        return values.length;
    }

    /**
     * An index outside the size throws here, unlike Compose's AnimationVector1D to 4D, which read
     * 0 there.
     */
    public float get(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    public VectorN copy() {
        VectorN copy = new VectorN(values.length);
        System.arraycopy(values, 0, copy.values, 0, values.length);
        return copy;
    }
}
