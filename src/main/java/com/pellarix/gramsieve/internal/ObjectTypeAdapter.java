package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads any JSON value into Lists and LinkedTreeMaps using an explicit stack, so deep nesting uses
 * no Java recursion. For example, [1,{"a":2}] yields a list holding a number and a one-key map.
 */
public final class ObjectTypeAdapter extends TypeAdapter {
    public static final ObjectAdapterFactory FACTORY = new ObjectAdapterFactory(1);

    public final JsonCodec gson;
    public final int depth;

    public ObjectTypeAdapter(JsonCodec gson, int depth) {
        this.gson = gson;
        this.depth = depth;
    }

    @Override
    public final Object read(JsonReader in) throws JsonException {
        int token = in.peek();
        // Token type 0 opens an array and 2 opens an object. Any other type is a scalar.
        int tokenType = DataBase.tokenTypeOf(token);
        Object current;
        if (tokenType != 0) {
            if (tokenType != 2) {
                current = null;
            } else {
                in.beginObject();
                current = new LinkedTreeMap(true);
            }
        } else {
            in.beginArray();
            current = new ArrayList();
        }

        if (current == null) {
            // A top-level scalar is returned directly.
            return this.readByToken(token, in);
        } else {
            ArrayDeque stack = new ArrayDeque();

            while(true) {
                while(in.hasNext()) {
                    String name;
                    if (current instanceof Map) {
                        // The name is read before peeking, and only inside an object.
                        name = in.nextName();
                    } else {
                        name = null;
                    }

                    token = in.peek();
                    tokenType = DataBase.tokenTypeOf(token);
                    Object nested;
                    if (tokenType != 0) {
                        if (tokenType != 2) {
                            nested = null;
                        } else {
                            in.beginObject();
                            nested = new LinkedTreeMap(true);
                        }
                    } else {
                        in.beginArray();
                        nested = new ArrayList();
                    }

                    boolean isNesting = nested != null;

                    Object value = nested;
                    if (nested == null) {
                        value = this.readByToken(token, in);
                    }

                    // A new container is attached to its parent before its contents are read. The
                    // parent is then pushed and the container becomes current.
                    if (current instanceof List) {
                        ((List)current).add(value);
                    } else {
                        ((Map)current).put(name, value);
                    }

                    if (isNesting) {
                        stack.addLast(current);
                        current = value;
                    }
                }

                // The close matches current's type. Then the parent is popped; an empty stack
                // means the top-level value is complete.
                if (current instanceof List) {
                    in.endArray();
                } else {
                    in.endObject();
                }

                if (stack.isEmpty()) {
                    return current;
                }

                current = stack.removeLast();
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            TypeAdapter adapter = this.gson.getAdapter(new TypeToken<>(value.getClass()));
            // The runtime class resolved back to this adapter. Delegating would ask for the same
            // adapter again and loop, so an empty object is written instead.
            if (adapter instanceof ObjectTypeAdapter) {
                out.beginObject();
                out.endObject();
            } else {
                adapter.write(out, value);
            }
        }

    }

    /**
     * Handles type 5 as a string, 6 as a number read with depth, 7 as a boolean and 8 as null. Any
     * other type goes to throwIllegalStateMessage.
     */
    public final Serializable readByToken(int token, JsonReader in) throws JsonException {
        int tokenType = DataBase.tokenTypeOf(token);
        if (tokenType != 5) {
            if (tokenType != 6) {
                if (tokenType != 7) {
                    if (tokenType == 8) {
                        in.nextNull();
                        return null;
                    } else {
                        Preconditions.requireState("Unexpected token: ".concat(DataBase.tokenName(token)));
                        return null;
                    }
                } else {
                    return in.nextBoolean();
                }
            } else {
                return HashCombiner.readNumber(this.depth, in);
            }
        } else {
            return in.nextString();
        }
    }
}
