// Stand-in: Compose's SaveableStateHolder, its saved states and live registries by key.
package com.pellarix.gramsieve.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, per key, the store now registered for it (properties) and the values last saved from it
 * (entries).
 */
public final class MapTransform {
    public final Map<Object, ValueStore> properties = new HashMap<>();
    public final Map<Object, Object> entries = new HashMap<>();
}
