/*
 * Converts BigInteger values to and from JSON strings. On read, a peek code of 9 leads to
 * nextNull, so that token reads back as Java null. Any other token is read with nextString,
 * checked by UiHelpers.checkNumberLength, then parsed. A parse failure becomes a FilterException
 * through ElapsedClock.failParse, and the message names the value and the reader path.
 */
package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends TypeAdapter {
    @Override // com.pellarix.gramsieve.internal.TypeAdapter
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        String v = jsonReader.nextString();
        try {
            UiHelpers.checkNumberLength(v);
            return new BigInteger(v);
        } catch (NumberFormatException e) {
            ElapsedClock.failParse(v, "' as BigInteger; at path ", jsonReader.getPath(), e);
            // Never reached in practice, because failParse always throws.
            return null;
        }
    }

    @Override // com.pellarix.gramsieve.internal.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value((BigInteger) obj);
    }
}
