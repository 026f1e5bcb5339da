package com.pellarix.gramsieve.internal;

/**
 * Marker for the project's function types (callbacks, transforms, function references), plus the
 * argument failure that the text range helpers throw.
 */
public interface LogSink {
    static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
