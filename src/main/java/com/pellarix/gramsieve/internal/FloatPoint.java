/*
 * Immutable float x and y pair; ZERO is the shared origin instance.
 */
package com.pellarix.gramsieve.internal;

public final class FloatPoint
{
    public static final FloatPoint ZERO = new FloatPoint(0.0F, 0.0F);
    public final float x;
    public final float y;
    
    public FloatPoint(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
}
