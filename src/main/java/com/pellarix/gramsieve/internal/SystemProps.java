/*
 * Caches the processor count once, at class load, for later reads.
 */
package com.pellarix.gramsieve.internal;

/**
 * Machine facts read once.
 */
public final class SystemProps {
    public static final int availableProcessors = Runtime.getRuntime().availableProcessors();

    private SystemProps() {
    }
}
