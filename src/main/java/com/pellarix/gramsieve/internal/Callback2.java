package com.pellarix.gramsieve.internal;

/**
 * A callback put off until later, queued with its data in a CallbackEntry.
 */
public interface Callback2 {
}
