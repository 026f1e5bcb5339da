// Stand-in: Compose's RowColumnParentData, the weight a row or column child carries.
package com.pellarix.gramsieve.internal;

/**
 * A child's share of the row's left-over space; fill makes the child take its whole share.
 */
public final class WeightInfo {
    public final float weight;
    public final boolean fill;

    public WeightInfo(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
