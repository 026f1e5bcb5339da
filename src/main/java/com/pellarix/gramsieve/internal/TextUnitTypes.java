package com.pellarix.gramsieve.internal;

/**
 * Comparison of text unit types as packed by TextUnits.type.
 */
public final class TextUnitTypes {
    private TextUnitTypes() {
    }

    public static boolean equal(long type, long other) {
        return type == other;
    }
}
