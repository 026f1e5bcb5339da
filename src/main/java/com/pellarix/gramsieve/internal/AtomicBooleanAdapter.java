package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores only the flag's value. Reading always returns a new AtomicBoolean, never the written
 * instance.
 */
public class AtomicBooleanAdapter extends ValueAdapter {
    @Override
    public final Object read(ValueReader jsonReader) {
        return new AtomicBoolean(jsonReader.readBoolean());
    }

    @Override
    public final void write(ValueWriter jsonWriter, Object t) throws IOException {
        jsonWriter.writeBoolean(((AtomicBoolean) t).get());
    }
}
