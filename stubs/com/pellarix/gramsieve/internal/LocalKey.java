// Stand-in: Compose's CompositionLocal key, read with composer.consume.
package com.pellarix.gramsieve.internal;

/**
 * Identifies one composition local; keys compare by identity. defaultValue is what a read gets
 * when no value was provided above it.
 */
public class LocalKey {
    public final Object defaultValue;

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** This local paired with value, for ContentHolder2.render. */
    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
