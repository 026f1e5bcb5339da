package com.pellarix.gramsieve.internal;

/**
 * Base of small boxed values.
 */
public abstract class ValueBase {
}
