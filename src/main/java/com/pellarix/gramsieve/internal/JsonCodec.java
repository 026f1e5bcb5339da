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
        GsonBuilder b = new GsonBuilder().setFieldNamingPolicy(builder.fieldNamingPolicy.policy);
        if (builder.serializeNulls) {
            b.serializeNulls();
        }
        if (!builder.escapeHtml) {
            b.disableHtmlEscaping();
        }
        gson = b.create();
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, TypeToken<T> type) {
        return gson.fromJson(json, type.type);
    }

    public <T> T fromTree(JsonNode tree, Class<T> type) {
        return gson.fromJson(tree.element, type);
    }
}
