// Stand-in: Compose's MutableState from mutableStateOf, without snapshot isolation.
package com.pellarix.gramsieve.internal;

/**
 * A value cell that any thread may read and replace; each write is seen by the next read.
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
        this.value = value;
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
