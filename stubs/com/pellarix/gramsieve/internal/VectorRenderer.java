// Stand-in: Compose's VectorComponent, which draws a vector image's root group.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function0;

/**
 * Draws the root group; intrinsicFilter is the image's own colour filter (null for none) and
 * invalidateCallback is run when the image changes.
 */
public final class VectorRenderer {
    public final VectorGroup root;
    public final MutableState intrinsicFilter = ContextUtil.stateOf(null);
    public Function0<Object> invalidateCallback;

    public VectorRenderer(VectorGroup root) {
        this.root = root;
    }

    public void draw(DrawScope drawScope, float alpha, TintFilter filter) {
        root.draw(drawScope, alpha, filter);
    }
}
