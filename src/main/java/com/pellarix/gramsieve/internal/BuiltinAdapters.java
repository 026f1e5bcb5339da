package com.pellarix.gramsieve.internal;

import java.io.IOException;

/**
 * Adapters that several factories share.
 */
public final class BuiltinAdapters {
    private BuiltinAdapters() {
    }

    /** A Boolean written as the string "true" or "false", as object member names need. */
    public static final TypeAdapter BOOLEAN_AS_STRING = new TypeAdapter() {
        @Override
        public Object read(JsonReader in) {
            if (in.peek() == 9) {
                in.nextNull();
                return null;
            }
            return Boolean.valueOf(in.nextString());
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            out.value(value == null ? "null" : value.toString());
        }
    };
}
