package com.pellarix.gramsieve.internal;

/**
 * Settings for a JsonCodec: key naming, whether null fields are written, and HTML escaping.
 */
public final class JsonCodecBuilder {
    public NamingPolicy fieldNamingPolicy = NamingPolicy.STANDARD;
    public boolean serializeNulls;
    public boolean escapeHtml = true;

    public JsonCodec build() {
        return new JsonCodec(this);
    }
}
