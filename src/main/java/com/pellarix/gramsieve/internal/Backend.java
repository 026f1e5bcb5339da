package com.pellarix.gramsieve.internal;

/**
 * The platform-dependent implementation Compat picks once by API level.
 */
public interface Backend {
}
