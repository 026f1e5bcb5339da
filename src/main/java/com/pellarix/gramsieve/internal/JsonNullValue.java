/*
 * One shared node over Gson's JsonNull; the private constructor keeps it the only instance.
 */
package com.pellarix.gramsieve.internal;

import com.google.gson.JsonNull;

/**
 * The JSON null literal.
 */
public final class JsonNullValue extends JsonNode {
    public static final JsonNullValue INSTANCE = new JsonNullValue();

    private JsonNullValue() {
        super(JsonNull.INSTANCE);
    }
}
