package com.pellarix.gramsieve.internal;

/**
 * Gives the adapter for a type, or null when the type is not one it handles.
 */
public interface TypeAdapterFactory {
    TypeAdapter create(JsonCodec codec, TypeToken type);
}
