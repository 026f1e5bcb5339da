/*
 * Immutable configuration record. Its matched flag is computed once at construction: it is true
 * only for PRIMARY entries whose name equals TextTools.normalize(str). For a PRIMARY entry, a null
 * name throws NullPointerException.
 */
package com.pellarix.gramsieve.internal;

public final class ConfigEntry {
    public final Channel kind;
    public final String name;
    public final long timeoutMillis;
    public final boolean enabled;
    public final boolean matched;

    public ConfigEntry(Channel kind, String name, long timeoutMillis, boolean enabled, String str) {
        this.kind = kind;
        this.name = name;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
        this.matched = kind == Channel.PRIMARY && name.equals(TextTools.normalize(str));
    }
}
