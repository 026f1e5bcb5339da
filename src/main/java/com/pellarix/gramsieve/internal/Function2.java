package com.pellarix.gramsieve.internal;

/**
 * A two-argument composable body (composer, change flags); it is a BinaryFunction so it can be
 * handed wherever one is expected.
 */
public interface Function2 extends BinaryFunction {
}
