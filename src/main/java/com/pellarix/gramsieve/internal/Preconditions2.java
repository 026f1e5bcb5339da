package com.pellarix.gramsieve.internal;

/**
 * Helpers that always throw and never return normally.
 */
public abstract class Preconditions2 {

    /** Convenience method for throwing [IllegalArgumentException]s. */
    public static final void throwIllegalArgument(String text) {
        throw new IllegalArgumentException(text);
    }

    public static final void throwIndexOutOfBounds(String text) {
        throw new IndexOutOfBoundsException(text);
    }

    public static final void throwIllegalState(String text) {
        throw new IllegalStateException(text);
    }

    /**
     * The Void return type only lets a call stand where a value is expected.
     */
    public static final Void throwIllegalStateNullable(String text) {
        throw new IllegalStateException(text);
    }
}
