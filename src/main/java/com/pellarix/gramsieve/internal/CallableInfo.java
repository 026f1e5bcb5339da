package com.pellarix.gramsieve.internal;

/**
 * The reflected form of a callable reference (a function taken by reference); without Kotlin
 * reflection a reference stands for itself.
 */
public interface CallableInfo extends ReflectedFunction {
}
