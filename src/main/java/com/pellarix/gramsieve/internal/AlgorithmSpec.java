package com.pellarix.gramsieve.internal;

/**
 * A JCA signature algorithm name (first) and its parameters (second, null when it takes none).
 */
public final class AlgorithmSpec {
    public final Object first;
    public final Object second;

    public AlgorithmSpec(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
