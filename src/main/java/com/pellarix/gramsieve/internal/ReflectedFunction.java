package com.pellarix.gramsieve.internal;

/**
 * The reflected form of a callable reference; without Kotlin reflection a reference stands for
 * itself.
 */
public interface ReflectedFunction {
}
