package com.pellarix.gramsieve.internal;

/**
 * Called with the index of the item the user picked.
 */
public interface IntCallback2 {
    void invoke(int index);
}
