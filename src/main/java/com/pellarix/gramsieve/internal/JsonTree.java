/*
 * Each member is converted once, at construction, through JsonNode.of, so nested objects become
 * JsonTree in turn.
 */
package com.pellarix.gramsieve.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A parsed JSON object: its members by key, in document order.
 */
public final class JsonTree extends JsonNode {
    public final LinkedHashMap<String, JsonNode> map = new LinkedHashMap<>();

    public JsonTree(JsonObject object) {
        super(object);
        for (Map.Entry<String, JsonElement> member : object.entrySet()) {
            map.put(member.getKey(), JsonNode.of(member.getValue()));
        }
    }

    public JsonNode getElement(String key) {
        // An absent key gives null, while a member holding JSON null gives JsonNullValue.
        return map.get(key);
    }
}
