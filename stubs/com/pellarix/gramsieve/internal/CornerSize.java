// Stand-in: Compose's CornerSize, the size of one rounded corner.
package com.pellarix.gramsieve.internal;

import android.graphics.RectF;

/**
 * One corner's radius, worked out for the bounds of the shape it rounds.
 */
public interface CornerSize {
    float resolve(RectF bounds);
}
