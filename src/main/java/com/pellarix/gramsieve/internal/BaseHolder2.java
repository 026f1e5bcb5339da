/*
 * An empty abstract base class with no members of its own.
 */
package com.pellarix.gramsieve.internal;

public abstract class BaseHolder2 {
}
