// Stand-in: Compose's Modifier.semantics.
package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds a semantics element whose properties the setup writes into a map.
 */
public final class Semantics {
    private Semantics() {
    }

    /** The semantics properties of one node. */
    public static final class SemanticsElement implements Element {
        public final Map<String, Object> properties;

        public SemanticsElement(Map<String, Object> properties) {
            this.properties = properties;
        }
    }

    public static UiModifier apply(UiModifier modifier, UnaryFunction setup) {
        Map<String, Object> properties = new LinkedHashMap<>();
        setup.invoke(properties);
        return modifier.then(new SemanticsElement(properties));
    }
}
