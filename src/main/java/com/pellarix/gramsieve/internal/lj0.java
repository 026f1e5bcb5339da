package com.pellarix.gramsieve.internal;

/**
 * A test on an int key: a returns true for keys that pass.
 */
public interface lj0 {
    boolean a(int key);
}
