package com.pellarix.gramsieve.internal;

public interface Measurable {
    /**
     * constraints is the packed long form, as produced by Constraints.copy.
     */
    MeasureScope2 measure(long constraints);

    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

}
