/*
 * Path segment that draws a straight line to (offsetX, offsetY) in the untransformed coordinates.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineSegmentPath extends PathSegment
{
    public float offsetX;
    public float offsetY;
    
    public LineSegmentPath() {
    }
    
    @Override
    public final void apply(final Matrix matrix, final Path path) {
        final Matrix inverse = this.inverse;
        // The path is mapped back through the inverse, extended, then mapped forward by matrix, so
        // the end point is placed before the transform applies.
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.offsetX, this.offsetY);
        path.transform(matrix);
    }
}
