/*
 * Wraps another TypeAdapter so that JSON null never reaches the delegate. When reading, a null
 * token is consumed and null is returned. When writing, a null object becomes a null value. Every
 * other read or write passes straight to the delegate.
 */
package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader in) throws JsonParseException, MalformedURLException, UnknownHostException {
        // The token is consumed with nextNull before returning, so the reader moves past it.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        return this.delegate.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            this.delegate.write(out, value);
        }
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}
