package com.pellarix.gramsieve.internal;

public final class ku
{
    /**
     * Shared zero instance. The final fields let it be reused freely.
     */
    public static final ku ZERO = new ku(0.0F, 0.0F);
    public final float x;
    public final float y;
    
    public ku(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
}
