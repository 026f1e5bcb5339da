// Stand-in: Compose's MutableIntState (mutableIntStateOf) under the get/set names its callers use.
package com.pellarix.gramsieve.internal;

/**
 * An int state: a counter or a selected index that composables read and actions update.
 */
public class Counter extends MutableIntState {
    public Counter(int value) {
        super(value);
    }

    public int get() {
        return getIntValue();
    }

    public void set(int value) {
        h(value);
    }

    public int value() {
        return getIntValue();
    }
}
