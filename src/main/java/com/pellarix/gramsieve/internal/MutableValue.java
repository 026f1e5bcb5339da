/*
 * ValueProvider that also lets callers replace the held value through setValue.
 */
package com.pellarix.gramsieve.internal;

public interface MutableValue extends ValueProvider {

    void setValue(Object value);
}
