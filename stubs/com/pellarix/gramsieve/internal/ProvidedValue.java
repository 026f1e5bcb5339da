// Stand-in: Compose's ProvidedValue, a composition local paired with the value to provide.
package com.pellarix.gramsieve.internal;

/**
 * What `local provides value` gives: the key and the value content will read from it.
 */
public final class ProvidedValue {
    public final LocalKey key;
    public final Object value;

    public ProvidedValue(LocalKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
