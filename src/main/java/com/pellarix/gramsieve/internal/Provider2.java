/*
 * Single-method interface that supplies a ProvidedValue.
 */
package com.pellarix.gramsieve.internal;

public interface Provider2 {
    ProvidedValue provide();
}
