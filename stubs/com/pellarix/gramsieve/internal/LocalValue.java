// Stand-in: Compose's ValueHolder, the value a composition local holds in a locals map.
package com.pellarix.gramsieve.internal;

/**
 * A provided composition local's value.
 */
public final class LocalValue {
    public final Object value;

    public LocalValue(Object value) {
        this.value = value;
    }
}
