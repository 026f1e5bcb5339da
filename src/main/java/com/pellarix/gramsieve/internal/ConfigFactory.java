package com.pellarix.gramsieve.internal;

/**
 * An immutable pair. For fetch results the same two slots are read as status and value.
 */
public final class ConfigFactory {
    public final Object first;
    public final Object second;
    public final Object status;
    public final Object value;

    public ConfigFactory(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.status = first;
        this.value = second;
    }
}
