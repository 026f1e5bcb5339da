/*
 * Wraps a Gson element, and of picks the subclass: a missing element or JSON null gives the shared
 * JsonNullValue, and an object gives a JsonTree.
 */
package com.pellarix.gramsieve.internal;

import com.google.gson.JsonElement;

/**
 * One parsed JSON value (see CompareUtil.parse). Objects are JsonTree, null is JsonNullValue.
 */
public class JsonNode {
    public final JsonElement element;

    public JsonNode(JsonElement element) {
        this.element = element;
    }

    static JsonNode of(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return JsonNullValue.INSTANCE;
        }
        // Arrays and primitives stay plain JsonNode, so getAsJsonObject throws for them.
        return element.isJsonObject() ? new JsonTree(element.getAsJsonObject()) : new JsonNode(element);
    }

    public JsonTree getAsJsonObject() {
        if (this instanceof JsonTree) {
            return (JsonTree) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + element);
    }
}
