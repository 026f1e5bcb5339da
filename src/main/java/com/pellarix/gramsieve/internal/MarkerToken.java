package com.pellarix.gramsieve.internal;

/**
 * A named marker value, compared by identity.
 */
public final class MarkerToken {
    public final String name;

    public MarkerToken(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
