package com.pellarix.gramsieve.internal;

/**
 * Array copies in the argument order the op store uses (Kotlin's copyInto).
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    /** Copies source[start, end) into destination from destOffset on. */
    public static void copyInto(int destOffset, int start, int end, int[] source, int[] destination) {
        System.arraycopy(source, start, destination, destOffset, end - start);
    }

    /** Copies source[start, end) into destination from destOffset on (copyInto's own argument order). */
    public static void copyInto(long[] source, long[] destination, int destOffset, int start, int end) {
        System.arraycopy(source, start, destination, destOffset, end - start);
    }
}
