package com.pellarix.gramsieve.internal;

/**
 * A function of two arguments, such as a test of a text segment's bounds against an area.
 */
public interface Owner {
    Object invoke(Object first, Object second);
}
