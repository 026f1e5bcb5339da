// Stand-in: Kotlin's Unit under the name the files use, the one value of a call that returns nothing.
package com.pellarix.gramsieve.internal;

/**
 * The single "no result" value returned by lambdas and composable bodies.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
