package com.pellarix.gramsieve.internal;

import com.google.gson.JsonIOException;

import java.lang.reflect.Type;

/**
 * Failures for types that a JSON object constructor can't build.
 */
public final class TypeChecks {
    private TypeChecks() {
    }

    /** Throws a JsonIOException of the message followed by the type. */
    public static void invalidType(Type type, String message) {
        throw new JsonIOException(message + type);
    }
}
