/*
 * An empty abstract base through which subclasses become Disposable.
 */
package com.pellarix.gramsieve.internal;

public abstract class AbstractSource implements Disposable {
}
