// Stand-in: the part of Compose's IntrinsicMeasureScope that tells a lookahead pass apart.
package com.pellarix.gramsieve.internal;

/**
 * A measure scope; isLookingAhead is true while it measures for the lookahead pass.
 */
public interface ItemOwner {
    boolean isLookingAhead();
}
