/*
 * Keyed lookup: membership test, whole-map view, read by String key, and binding a key to a
 * LinkTarget.
 */
package com.pellarix.gramsieve.internal;

import java.util.Map;

public interface ValueStore {
    boolean contains(Object key);

    Map asMap();

    Object getString(String key);

    SettingsSource bindLink(String key, LinkTarget target);
}
