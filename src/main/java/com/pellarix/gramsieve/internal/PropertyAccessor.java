package com.pellarix.gramsieve.internal;

/**
 * Makes a new, empty instance of one type, such as the collection or map that a JSON array or
 * object is read into.
 */
public interface PropertyAccessor {
    Object construct();
}
