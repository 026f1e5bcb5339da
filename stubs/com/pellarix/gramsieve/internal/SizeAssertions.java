// Stand-in: the check Compose makes on an alignment line position a node computed.
package com.pellarix.gramsieve.internal;

/**
 * An alignment line position is a pixel offset or UNSPECIFIED; anything else is a layout bug.
 */
public final class SizeAssertions {
    private SizeAssertions() {
    }

    public static void assertSize(int position, MeasureConstraints line) {
        if (position < 0 && position != MeasureConstraints.UNSPECIFIED) {
            throw new IllegalStateException("Invalid position " + position + " for alignment line " + line.name);
        }
    }
}
