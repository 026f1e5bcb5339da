// Stand-in: Kotlin's Unit under the name the files use.
package com.pellarix.gramsieve.internal;

/**
 * The single "no value" result.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
