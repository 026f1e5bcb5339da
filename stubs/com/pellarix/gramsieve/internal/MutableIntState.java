// Stand-in: Compose's MutableIntState from mutableIntStateOf, without snapshot isolation.
package com.pellarix.gramsieve.internal;

/**
 * An int cell that composables read and replace; g and h are the short names some callers use
 * for reading and writing it.
 */
public class MutableIntState {
    private volatile int value;

    public MutableIntState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getIntValue() {
        return value;
    }

    public int g() {
        return value;
    }

    public void h(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MutableIntState(value=" + value + ")";
    }
}
