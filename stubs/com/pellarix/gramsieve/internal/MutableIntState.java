// Stand-in: Compose's MutableIntState from mutableIntStateOf, without snapshot isolation.
package com.pellarix.gramsieve.internal;

/**
 * An int cell that composables read and replace; get and set are the other names callers use for
 * reading and writing it.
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

    public int get() {
        return value;
    }

    public void set(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MutableIntState(value=" + value + ")";
    }
}
