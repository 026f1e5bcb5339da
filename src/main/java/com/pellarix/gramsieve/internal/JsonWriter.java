/*
 * Passes each token straight to a Gson stream writer over the given Writer, letting Gson's
 * IOException through unchanged.
 */
package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes JSON tokens through Gson's stream writer.
 */
public final class JsonWriter {
    /**
     * Public so JsonCodec's adapter can hand this underlying writer to Gson directly.
     */
    public final com.google.gson.stream.JsonWriter out;

    public JsonWriter(Writer writer) {
        this.out = new com.google.gson.stream.JsonWriter(writer);
    }

    public void beginArray() throws IOException {
        out.beginArray();
    }

    public void endArray() throws IOException {
        out.endArray();
    }

    public void beginObject() throws IOException {
        out.beginObject();
    }

    public void endObject() throws IOException {
        out.endObject();
    }

    /**
     * Gson expects a name before each value inside an object and throws IllegalStateException when
     * tokens come in the wrong order.
     */
    public void name(String name) throws IOException {
        out.name(name);
    }

    public void value(long value) throws IOException {
        out.value(value);
    }

    public void value(boolean value) throws IOException {
        out.value(value);
    }

    public void value(String value) throws IOException {
        out.value(value);
    }

    /**
     * Gson writes a null Number as JSON null.
     */
    public void value(Number value) throws IOException {
        out.value(value);
    }

    public void nullValue() throws IOException {
        out.nullValue();
    }
}
