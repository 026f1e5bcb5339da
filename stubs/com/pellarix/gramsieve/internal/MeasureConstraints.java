// Stand-in: Compose's AlignmentLine, a named line a layout may report a position for.
package com.pellarix.gramsieve.internal;

/**
 * An alignment line; a layout that reports none of them gives UNSPECIFIED for it.
 */
public final class MeasureConstraints {
    public static final int UNSPECIFIED = Integer.MIN_VALUE;

    public final String name;

    public MeasureConstraints(String name) {
        this.name = name;
    }
}
