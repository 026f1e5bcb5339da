/*
 * Converts between a JSON boolean and an AtomicBoolean: read wraps the next boolean token, and
 * write emits the held value.
 */
package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        return new AtomicBoolean(jsonReader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object t) throws IOException {
        jsonWriter.value(((AtomicBoolean) t).get());
    }
}
