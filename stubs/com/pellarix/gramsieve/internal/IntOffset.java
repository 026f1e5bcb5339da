// Stand-in: an int held in a Compose change-list op's object slot (such as a start index).
package com.pellarix.gramsieve.internal;

/**
 * One int value, boxed so an op can keep it among its object arguments.
 */
public final class IntOffset {
    public final int value;

    public IntOffset(int value) {
        this.value = value;
    }
}
