package com.pellarix.gramsieve.internal;

/**
 * Null-safe object checks.
 */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    /** True when both are null or a equals b. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
