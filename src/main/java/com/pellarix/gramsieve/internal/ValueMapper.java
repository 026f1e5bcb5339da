/*
 * Single-method interface that maps a ValueSource to any object.
 */
package com.pellarix.gramsieve.internal;

public interface ValueMapper {
    Object map(ValueSource source);
}
