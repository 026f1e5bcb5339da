/*
 * Exposes one value as an Object; callers cast it to the type they expect.
 */
package com.pellarix.gramsieve.internal;

public interface ValueHolder {
    Object getValue();
}
