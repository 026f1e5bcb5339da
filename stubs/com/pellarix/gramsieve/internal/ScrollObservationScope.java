// Stand-in: Compose's ScrollObservationScope, the scroll position last reported for one semantics node.
package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * One scrollable node whose scroll position is reported to accessibility: its virtual view id,
 * the current horizontal and vertical scroll values (either may be null), the values last sent,
 * and the list of scopes still registered (this one among them until its node goes away).
 */
public final class ScrollObservationScope {
    public final int semanticsNodeId;
    public final List<ScrollObservationScope> allScopes;
    public final ValueProvider horizontalScroll;
    public final ValueProvider verticalScroll;
    public float oldXValue;
    public float oldYValue;

    public ScrollObservationScope(int semanticsNodeId, List<ScrollObservationScope> allScopes,
            ValueProvider horizontalScroll, ValueProvider verticalScroll) {
        this.semanticsNodeId = semanticsNodeId;
        this.allScopes = allScopes;
        this.horizontalScroll = horizontalScroll;
        this.verticalScroll = verticalScroll;
        this.oldXValue = valueOf(horizontalScroll);
        this.oldYValue = valueOf(verticalScroll);
    }

    /** The scroll value now, 0 for an axis the node does not scroll on. */
    public static float valueOf(ValueProvider scroll) {
        return scroll == null ? 0.0f : ((Number) scroll.getValue()).floatValue();
    }
}
