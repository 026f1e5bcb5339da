package com.pellarix.gramsieve.internal;

/**
 * The Backend for Android API level 34 and up, or when the API level can't be read.
 */
public final class ModernBackend implements Backend {
}
