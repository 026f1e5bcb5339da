package com.pellarix.gramsieve.internal;

/**
 * Four packed long values kept together (such as the four sides of insets, or four colours).
 */
public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
