package com.pellarix.gramsieve.internal;

public interface Measurable {
    /**
     * constraints is the packed long form, as produced by Constraints.copy.
     */
    MeasureScope2 measure(long constraints);

    Object k();

    int P(int value);

    int T(int value);

    int U(int value);

    int e(int value);

}
