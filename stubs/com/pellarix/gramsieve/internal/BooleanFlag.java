// Stand-in: Kotlin's Ref.BooleanRef, a boolean a visitor sets and its caller reads afterwards.
package com.pellarix.gramsieve.internal;

/**
 * A mutable boolean shared between a caller and a visitor.
 */
public final class BooleanFlag {
    public boolean value;
}
