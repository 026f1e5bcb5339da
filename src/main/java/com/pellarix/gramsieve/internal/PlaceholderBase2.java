/*
 * An abstract subclass of PlaceholderBase that declares no members of its own.
 */
package com.pellarix.gramsieve.internal;

public abstract class PlaceholderBase2 extends PlaceholderBase {
}
