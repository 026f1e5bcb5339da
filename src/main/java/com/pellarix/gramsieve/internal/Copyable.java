/*
 * Contract for objects that can make a copy of themselves through copy().
 */
package com.pellarix.gramsieve.internal;

public interface Copyable {
    Copyable copy();
}
