/*
 * Holds an optional error. The shared success and failure instances are created at class load
 * unless InitFlags.skipInstances is set, in which case both stay null.
 */
package com.pellarix.gramsieve.internal;

public final class Outcome {

    public final Throwable error;

    public Outcome(Throwable error, boolean flag) {
        this.error = error;
    }

    public static Outcome success;
    public static Outcome failure;

    static {
        if (InitFlags.skipInstances) {
            success = null;
            failure = null;
        } else {
            success = new Outcome(null, false);
            failure = new Outcome(null, true);
        }
    }
}
