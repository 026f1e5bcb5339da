package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.io.Reader;

/**
 * Pull reader of JSON tokens over Gson's stream reader. peek() gives the token as a number:
 * 1 begin array, 2 end array, 3 begin object, 4 end object, 5 name, 6 string, 7 number,
 * 8 boolean, 9 null, 10 end of document. Malformed input or a failing reader throws
 * JsonException.
 */
public final class JsonReader {
    public final com.google.gson.stream.JsonReader in;

    public JsonReader(Reader reader) {
        this.in = new com.google.gson.stream.JsonReader(reader);
    }

    public int peek() {
        try {
            return in.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public boolean hasNext() {
        try {
            return in.hasNext();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public void beginArray() {
        try {
            in.beginArray();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public void endArray() {
        try {
            in.endArray();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public void beginObject() {
        try {
            in.beginObject();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public void endObject() {
        try {
            in.endObject();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public String nextName() {
        try {
            return in.nextName();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public String nextString() {
        try {
            return in.nextString();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public boolean nextBoolean() {
        try {
            return in.nextBoolean();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    /** A number that is not an int (or text that is no number) throws NumberFormatException. */
    public int nextInt() {
        try {
            return in.nextInt();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public double nextDouble() {
        try {
            return in.nextDouble();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public void nextNull() {
        try {
            in.nextNull();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    /** Where the reader stands, such as $.items[2].name, for error messages. */
    public String getPath() {
        return in.getPath();
    }
}
