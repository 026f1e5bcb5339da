package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Reads one Java value from JSON and writes it back. JsonReader reports bad input as the
 * unchecked JsonException; the checked exceptions of read are those of URL and host values.
 */
public abstract class TypeAdapter {
    public abstract Object read(JsonReader in) throws MalformedURLException, UnknownHostException;

    public abstract void write(JsonWriter out, Object value) throws IOException;
}
