// Stand-in: Compose's RectangleShape.
package com.pellarix.gramsieve.internal;

/**
 * The plain rectangle shape (no rounded corners).
 */
public final class BasicShapes {
    public static final Shape PLAIN = new RoundedShape(0.0f, 0.0f, 0.0f, 0.0f);

    private BasicShapes() {
    }
}
