package com.pellarix.gramsieve.internal;

/**
 * A JsonReader failure: malformed JSON or an I/O error of the underlying reader.
 */
public final class JsonException extends JsonParseException {
    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
