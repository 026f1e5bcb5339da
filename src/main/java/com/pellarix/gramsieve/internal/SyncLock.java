package com.pellarix.gramsieve.internal;

/**
 * A plain monitor object for synchronized blocks.
 */
public final class SyncLock {
}
