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
}
