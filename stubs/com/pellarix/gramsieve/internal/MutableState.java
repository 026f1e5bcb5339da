// Stand-in: Compose's MutableState from mutableStateOf, without snapshot isolation.
package com.pellarix.gramsieve.internal;

/**
 * A value cell that any thread may read and replace; each write is seen by the next read, and a
 * write of another value is told to the global write observers (the compositions showing it).
 */
public class MutableState extends Observable implements MutableValue, ValueHolder {

    public MutableState(Object value) {
        super(value);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        boolean differs = !java.util.Objects.equals(this.value, value);
        this.value = value;
        if (differs) {
            Snapshots.notifyGlobalWrite();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
