/*
 * Empty abstract base class with no members or behavior of its own.
 */
package com.pellarix.gramsieve.internal;

public abstract class AbstractLogMarker {
}
