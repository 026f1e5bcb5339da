package com.pellarix.gramsieve.internal;

/**
 * Array copying in the shape of Kotlin's copyInto, and the shared empty buffer.
 */
public class ArrayUtils {
    /** As the root node of a persistent map (see MapBuilderBase): the entries it holds. */
    public final java.util.Map<Object, Object> entries;

    @SuppressWarnings("unchecked")
    public ArrayUtils(java.util.Map<?, ?> entries) {
        this.entries = (java.util.Map<Object, Object>) entries;
    }

    /** The empty buffer that iterators start from before they are reset. */
    public static final class Empty {
        public static final Object[] buffer = new Object[0];
    }

    /**
     * Copies source[start, end) into destination at destOffset. Overlapping ranges of the same
     * array are handled as by System.arraycopy.
     */
    public static Object[] copy(Object[] source, Object[] destination, int destOffset, int start, int end) {
        System.arraycopy(source, start, destination, destOffset, end - start);
        return destination;
    }

    /**
     * The defaulted form: the copy starts at index 0 of source and runs to end. mask names the
     * defaulted parameters and carries no other meaning here.
     */
    public static Object[] copyDefault(Object[] source, Object[] destination, int destOffset, int end, int mask) {
        return copy(source, destination, destOffset, 0, end);
    }
}
