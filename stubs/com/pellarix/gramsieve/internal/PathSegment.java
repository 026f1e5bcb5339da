// Stand-in: Material's ShapePath.PathOperation, one step of a shape's outline.
package com.pellarix.gramsieve.internal;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One operation of a shape path, added to a Path under a transform; inverse is scratch space for
 * undoing that transform while the operation is added.
 */
public abstract class PathSegment {
    protected final Matrix inverse = new Matrix();

    public abstract void apply(Matrix transform, Path path);
}
