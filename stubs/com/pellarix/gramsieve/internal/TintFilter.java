// Stand-in: Compose's ColorFilter, backed by a platform ColorFilter.
package com.pellarix.gramsieve.internal;

import android.graphics.ColorFilter;

/**
 * A colour filter applied to what is drawn.
 */
public final class TintFilter {
    public final ColorFilter filter;

    public TintFilter(ColorFilter filter) {
        this.filter = filter;
    }
}
