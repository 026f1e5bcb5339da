/*
 * Creates a Matrix once at class load and once per instance, and keeps neither in a field.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Matrix;

public abstract class MatrixHolder2 {
    static {
        new Matrix();
    }

    public MatrixHolder2() {
        new Matrix();
    }
}
