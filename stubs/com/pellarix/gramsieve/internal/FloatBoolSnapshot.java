// Stand-in: Compose's RowColumnParentData as a weight node fills it in.
package com.pellarix.gramsieve.internal;

/**
 * The parent data a weighted row or column child carries: its share of the left-over space
 * (amount) and whether it fills that whole share (enabled).
 */
public final class FloatBoolSnapshot {
    public float amount;
    public boolean enabled;
}
