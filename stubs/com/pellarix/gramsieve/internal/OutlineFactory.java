// Stand-in: Compose's RoundedCornerShape.createOutline for a cache draw scope.
package com.pellarix.gramsieve.internal;

/**
 * Builds outlines at the size of the scope they are drawn in.
 */
public final class OutlineFactory {
    private OutlineFactory() {
    }

    /** A rounded outline filling the scope's size; the radius is capped at half the shorter side. */
    public static Outline roundedOutline(DrawCacheScope scope, float radius) {
        long size = scope.cacheParams.size();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new Outline(width, height, Math.min(radius, Math.min(width, height) / 2f));
    }
}
