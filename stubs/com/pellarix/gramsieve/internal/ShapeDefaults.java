// Stand-in: Compose's RectangleShape.
package com.pellarix.gramsieve.internal;

/**
 * RECTANGLE: a shape without rounding.
 */
public final class ShapeDefaults {
    public static final Shape RECTANGLE = new RoundedCornerSpec(0.0F, 0.0F, 0.0F, 0.0F);

    private ShapeDefaults() {
    }
}
