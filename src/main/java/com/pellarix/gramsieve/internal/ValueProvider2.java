/*
 * A Flow2 that also exposes its current value through getValue.
 */
package com.pellarix.gramsieve.internal;

public interface ValueProvider2 extends Flow2 {
    Object getValue();
}
