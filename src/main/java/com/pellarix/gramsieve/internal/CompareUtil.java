package com.pellarix.gramsieve.internal;

import com.google.gson.JsonParser;

/**
 * Small shared helpers.
 */
public abstract class CompareUtil {
    /** Parses one JSON document; malformed text throws com.google.gson.JsonSyntaxException. */
    public static JsonNode parse(String json) {
        return JsonNode.of(JsonParser.parseString(json));
    }

    /** Reports a late-initialized property read before it was set. */
    public static void fail(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
