package com.pellarix.gramsieve.internal;

/**
 * The name of one semantics property; keys are compared by identity.
 */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
