// Stand-in: Compose's Outline.Rounded, a rectangle with equal round corners.
package com.pellarix.gramsieve.internal;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * The shape a border or clip follows: width by height with corners of cornerRadius.
 */
public final class Outline {
    public final float width;
    public final float height;
    public final float cornerRadius;

    public Outline(float width, float height, float cornerRadius) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }

    /** The outline as a platform path from (0, 0). */
    public Path toPath() {
        Path path = new Path();
        path.addRoundRect(new RectF(0f, 0f, width, height), cornerRadius, cornerRadius, Path.Direction.CW);
        return path;
    }
}
