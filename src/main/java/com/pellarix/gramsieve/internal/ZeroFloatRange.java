/*
 * Value object for the float range 0.0..0.0: every instance equals every other, and all share one
 * hash code and string.
 */
package com.pellarix.gramsieve.internal;

public final class ZeroFloatRange {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ZeroFloatRange;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(0.0f) * 31) + Float.hashCode(0.0f);
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }
}
