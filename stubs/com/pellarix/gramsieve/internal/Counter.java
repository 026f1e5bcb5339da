// Stand-in: Compose's MutableIntState (mutableIntStateOf) as counters and selected indexes use it.
package com.pellarix.gramsieve.internal;

/**
 * An int state: a counter or a selected index that composables read and actions update.
 */
public class Counter extends MutableIntState {
    public Counter(int value) {
        super(value);
    }

    public int value() {
        return getIntValue();
    }
}
