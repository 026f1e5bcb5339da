package com.pellarix.gramsieve.internal;

/**
 * A guideline widget: a line at a fixed start or end margin, or at ratio of its parent, across
 * the axis that orientation names (1 for the horizontal group).
 */
public class ConstraintLayoutParams extends ConstraintWidget {
    public float ratio = -1.0F;
    public int startMargin = -1;
    public int endMargin = -1;
    public int orientation;
}
