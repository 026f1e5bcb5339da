/*
 * Copies one key's contents from a ValueStore into owner.entries, but only while owner.properties
 * still maps the key to this exact store (an identity check). A runnable left over from a replaced
 * store therefore does nothing. An empty map removes the key instead of storing an empty entry.
 */
package com.pellarix.gramsieve.internal;

import java.util.Map;

public final class MapEntryUpdater implements Runnable {
    public final Object key;
    public final MapTransform owner;
    public final ValueStore value;

    public MapEntryUpdater(MapTransform owner, Object key, ValueStore value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.owner.properties.get(this.key) == this.value) {
            Map entries = this.owner.entries;
            Map mapAsMap = this.value.asMap();
            if (mapAsMap.isEmpty()) {
                entries.remove(this.key);
            } else {
                entries.put(this.key, mapAsMap);
            }
        }
    }
}
