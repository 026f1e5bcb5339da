// Stand-in: Compose's RoundedCornerShape with each corner radius in dp.
package com.pellarix.gramsieve.internal;

/**
 * A rectangle with rounded corners, radii in dp starting top-left and going clockwise.
 */
public final class RoundedShape implements Shape {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;

    public RoundedShape(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RoundedShape)) {
            return false;
        }
        RoundedShape shape = (RoundedShape) other;
        return shape.topStart == topStart && shape.topEnd == topEnd && shape.bottomEnd == bottomEnd
                && shape.bottomStart == bottomStart;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(topStart) * 31 + Float.hashCode(topEnd)) * 31 + Float.hashCode(bottomEnd)) * 31
                + Float.hashCode(bottomStart);
    }
}
