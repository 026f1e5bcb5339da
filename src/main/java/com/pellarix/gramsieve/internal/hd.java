package com.pellarix.gramsieve.internal;

/**
 * Array range copies: elements start (inclusive) to end (exclusive) of src go to dest from
 * destOffset.
 */
public final class hd {
    private hd() {
    }

    public static void L(int destOffset, int start, int end, int[] src, int[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    public static void N(Object[] src, Object[] dest, int destOffset, int start, int end) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }
}
