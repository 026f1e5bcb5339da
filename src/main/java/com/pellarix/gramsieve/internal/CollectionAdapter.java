/*
 * Converts between a JSON array and a Collection. constructor supplies an empty collection for
 * each read, and elementAdapter reads or writes each element in order. For example, [1,2] reads as
 * a two-element collection.
 */
package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collection;

/**
 * A collection as a JSON array, each element through the element adapter. JSON null reads as null.
 */
public final class CollectionAdapter extends TypeAdapter {
    public final TypeAdapterWrapper elementAdapter;
    public final PropertyAccessor constructor;

    public CollectionAdapter(TypeAdapterWrapper elementAdapter, PropertyAccessor constructor) {
        this.elementAdapter = elementAdapter;
        this.constructor = constructor;
    }

    @Override
    public Object read(JsonReader in) throws MalformedURLException, UnknownHostException {
        // Code 9 is the peek result for a JSON null. The null is consumed so that the reader moves
        // past it.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        // A new collection on every read, so results are never shared between reads.
        Collection collection = (Collection) constructor.construct();
        in.beginArray();
        while (in.hasNext()) {
            collection.add(elementAdapter.read(in));
        }
        in.endArray();
        return collection;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A null collection writes JSON null, while an empty collection writes [].
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (Object element : (Collection) value) {
            elementAdapter.write(out, element);
        }
        out.endArray();
    }
}
