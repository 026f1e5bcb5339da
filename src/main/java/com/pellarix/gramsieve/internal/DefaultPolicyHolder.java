/*
 * Holds one shared Alignment, created at class initialization from a fixed key, false and
 * PolicyDefaults.DEFAULT.
 */
package com.pellarix.gramsieve.internal;

public abstract class DefaultPolicyHolder {
    public static final Alignment DEFAULT_POLICY;

    static {
        PolicyDefaults policyDefaults = PolicyDefaults.DEFAULT;
        Alignment alignment = new Alignment(-1741544742, false, policyDefaults);
        DEFAULT_POLICY = alignment;
    }
}
