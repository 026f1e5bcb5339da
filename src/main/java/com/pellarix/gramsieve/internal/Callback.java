/*
 * Interface that declares no methods, so it serves only as a type marker.
 */
package com.pellarix.gramsieve.internal;

public interface Callback {
}
