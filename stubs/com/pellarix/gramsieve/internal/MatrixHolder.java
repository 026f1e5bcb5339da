// Stand-in: Compose's Matrix, a 4x4 transform in a float array.
package com.pellarix.gramsieve.internal;

/**
 * The sixteen values of a 4x4 matrix, column by column.
 */
public final class MatrixHolder {
    public final float[] values;

    public MatrixHolder(float[] values) {
        this.values = values;
    }
}
