/*
 * Reads and writes an AtomicIntegerArray as a JSON array of ints. Reading first collects the
 * elements into a list, because the array's length is fixed and the count is not known until
 * endArray; a non-integer element is rethrown as FilterException.
 */
package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader in) throws JsonException {
        ArrayList<Integer> values = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            try {
                values.add(in.nextInt());
            } catch (NumberFormatException e) {
                throw new FilterException(e);
            }
        }
        in.endArray();
        int length = values.size();
        AtomicIntegerArray array = new AtomicIntegerArray(length);
        for (int i = 0; i < length; i++) {
            array.set(i, values.get(i));
        }

        return array;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // The cast assumes the caller passes only AtomicIntegerArray values; each element is read
        // with get, one slot at a time.
        AtomicIntegerArray array = (AtomicIntegerArray) value;
        out.beginArray();
        for (int i = 0, length = array.length(); i < length; i++) {
            out.value(array.get(i));
        }
        out.endArray();
    }
}
