/*
 * Implements EmptyInterface with no fields or methods of its own.
 */
package com.pellarix.gramsieve.internal;

public final class NoOpMarker implements EmptyInterface {
}
