/*
 * Growable parallel arrays that pair state-set int arrays with values. The constructor that takes
 * a value starts with a wildcard entry, which also becomes the default.
 */
package com.pellarix.gramsieve.internal;

import android.util.StateSet;

public final class StateListState {
    public int[][] stateSets;
    public StateValue[] states;
    public StateDrawable disabledDrawable;
    public StateDrawable pressedDrawable;
    public StateDrawable hoveredDrawable;
    public StateDrawable focusedDrawable;
    public StateValue defaultState;
    public int size;

    public StateListState(StateValue initialValue) {
        this.initStorage();
        this.addState(StateSet.WILD_CARD, initialValue);
    }

    public final void addState(int[] stateSet, StateValue value) {
        // The first entry always becomes the default, and any later entry with an empty state set
        // replaces it.
        if (this.size == 0 || stateSet.length == 0) {
            this.defaultState = value;
        }

        // Grows by 10 slots and copies existing entries; for example, a full array of 10 grows to
        // 20.
        if (this.size >= this.stateSets.length) {
            int newCapacity = this.size + 10;
            int[][] newStateSets = new int[newCapacity][];
            System.arraycopy(this.stateSets, 0, newStateSets, 0, this.size);
            this.stateSets = newStateSets;
            StateValue[] newStates = new StateValue[newCapacity];
            System.arraycopy(this.states, 0, newStates, 0, this.size);
            this.states = newStates;
        }

        this.stateSets[this.size] = stateSet;
        this.states[this.size] = value;
        ++this.size;
    }

    public final void initStorage() {
        this.defaultState = new StateValue();
        this.stateSets = new int[10][];
        this.states = new StateValue[10];
    }

    /**
     * This constructor leaves both arrays null, so initStorage must run before addState.
     */
    public StateListState() {
    }
}
