package com.pellarix.gramsieve.internal;

import kotlin.NoWhenBranchMatchedException;

/**
 * Failure of a switch over an enum that met a constant none of its branches covers.
 */
public final class WhenErrors {
    private WhenErrors() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
