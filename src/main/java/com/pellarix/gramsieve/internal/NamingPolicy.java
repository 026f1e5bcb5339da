package com.pellarix.gramsieve.internal;

import com.google.gson.FieldNamingPolicy;

/**
 * How Java field names become JSON keys.
 */
public enum NamingPolicy {
    /** Each key is the field's own name. */
    STANDARD(FieldNamingPolicy.IDENTITY);

    public final FieldNamingPolicy policy;

    NamingPolicy(FieldNamingPolicy policy) {
        this.policy = policy;
    }
}
