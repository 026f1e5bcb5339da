package com.pellarix.gramsieve.internal;

/**
 * Base of stateless marker objects.
 */
public abstract class MarkerBase {
}
