package com.pellarix.gramsieve.internal;

/**
 * Attribute sets read from layout XML. layoutParams holds a coordinator child's attributes in the
 * order gravity, anchor, anchor gravity, behavior, dodge inset edges, inset edge, keyline; the
 * module declares no attributes of its own, so only the framework's layout_gravity is looked up
 * and the other slots keep their defaults.
 */
public final class Styleables {
    public static final int[] layoutParams = {android.R.attr.layout_gravity, 0, 0, 0, 0, 0, 0};

    private Styleables() {
    }
}
