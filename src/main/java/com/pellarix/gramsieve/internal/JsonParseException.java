package com.pellarix.gramsieve.internal;

/**
 * JSON that could not be read or turned into a value.
 */
public class JsonParseException extends RuntimeException {
    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
