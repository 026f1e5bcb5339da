// Stand-in: Compose's State<T>, a value read through getValue.
package com.pellarix.gramsieve.internal;

/**
 * A state whose current value is read with getValue.
 */
public interface ValueProvider {
    Object getValue();
}
