/*
 * Declares a single method that supplies a raw Iterator.
 */
package com.pellarix.gramsieve.internal;

import java.util.Iterator;

public interface IteratorProvider {
    public Iterator iterator();
}
