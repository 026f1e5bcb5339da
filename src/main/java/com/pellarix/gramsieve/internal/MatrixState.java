package com.pellarix.gramsieve.internal;

/**
 * The nine values of a 3x3 matrix, row by row.
 */
public final class MatrixState {
    public final float[] values = new float[9];
}
