/*
 * Exposes a singleton INSTANCE and DEFAULT_SHAPE, which refers to the same object as
 * PropertyOwner.DEFAULT.
 */
package com.pellarix.gramsieve.internal;

public final class ShapeHolder {
    public static final ShapeHolder INSTANCE;
    public static final PropertyOwner DEFAULT_SHAPE;

    static {
        ShapeHolder shapeHolder = new ShapeHolder();
        INSTANCE = shapeHolder;
        PropertyOwner propertyOwner = PropertyOwner.DEFAULT;
        DEFAULT_SHAPE = propertyOwner;
    }
}
