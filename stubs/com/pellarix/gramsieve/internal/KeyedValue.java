// Stand-in: a map entry (key and value) as sorting by key reads it.
package com.pellarix.gramsieve.internal;

/**
 * A key (a Character or an Integer for the comparators that sort these) and its value.
 */
public final class KeyedValue {
    public final Object key;
    public final Object value;

    public KeyedValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
