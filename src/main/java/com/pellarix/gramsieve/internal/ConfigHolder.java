package com.pellarix.gramsieve.internal;

/**
 * Holds the panel's config source (a FilterStore) so edits can replace its config in place.
 */
public final class ConfigHolder {
    public Object source;

    public ConfigHolder(Object source) {
        this.source = source;
    }
}
