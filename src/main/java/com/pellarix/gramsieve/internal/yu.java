package com.pellarix.gramsieve.internal;

/**
 * The scope a load runs in; launches started on it share its lifetime.
 */
public interface yu {
}
