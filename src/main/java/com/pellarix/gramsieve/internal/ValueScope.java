package com.pellarix.gramsieve.internal;

/**
 * The scope of a three-value check; Triple holds the three values, each read through value().
 */
public final class ValueScope {
    /** One value read on demand. */
    public interface Value {
        Float value();
    }

    /** Three values read in first, second, third order. */
    public static final class Triple {
        public final Value first;
        public final Value second;
        public final Value third;

        public Triple(Value first, Value second, Value third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
