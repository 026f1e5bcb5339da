package com.pellarix.gramsieve.internal;

/**
 * The Backend for Android below API level 34.
 */
public final class LegacyBackend implements Backend {
}
