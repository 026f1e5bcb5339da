/*
 * Builds one Gson instance from a JsonCodecBuilder's settings and sends every conversion through
 * it: toJson and fromJson work on text, fromTree on an already parsed JsonNode, and getAdapter
 * wraps Gson's adapter so it reads and writes through this package's JsonReader and JsonWriter.
 */
package com.pellarix.gramsieve.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Binds JSON to Java objects by their fields, through Gson.
 */
public final class JsonCodec {
    public final Gson gson;

    public JsonCodec() {
        this(new JsonCodecBuilder());
    }

    public JsonCodec(JsonCodecBuilder builder) {
        // The naming policy is always set, but nulls are written and HTML escaping is turned off
        // only when the builder departs from Gson's defaults.
        GsonBuilder b = new GsonBuilder().setFieldNamingPolicy(builder.fieldNamingPolicy.policy);
        if (builder.serializeNulls) {
            b.serializeNulls();
        }
        if (!builder.escapeHtml) {
            b.disableHtmlEscaping();
        }
        gson = b.create();
    }

    /** The adapter that Gson uses for the type, as a TypeAdapter over this package's reader and writer. */
    @SuppressWarnings("unchecked")
    public TypeAdapter getAdapter(TypeToken<?> type) {
        com.google.gson.TypeAdapter<Object> adapter =
                (com.google.gson.TypeAdapter<Object>) gson.getAdapter(com.google.gson.reflect.TypeToken.get(type.type));
        return new TypeAdapter() {
            @Override
            public Object read(JsonReader in) {
                try {
                    return adapter.read(in.in);
                } catch (java.io.IOException e) {
                    // Read turns Gson's checked IOException into an unchecked JsonException, while
                    // write below lets IOException through as it declares.
                    throw new JsonException(e);
                }
            }

            @Override
            public void write(JsonWriter out, Object value) throws java.io.IOException {
                adapter.write(out.out, value);
            }
        };
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, TypeToken<T> type) {
        return gson.fromJson(json, type.type);
    }

    public <T> T fromTree(JsonNode tree, Class<T> type) {
        // The node keeps the Gson element it was built from, so no text is parsed again.
        return gson.fromJson(tree.element, type);
    }
}
