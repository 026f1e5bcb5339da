package com.pellarix.gramsieve.internal;

/**
 * A Kotlin view of a Java class.
 */
public final class KClass {
    public final Class<?> jClass;

    public KClass(Class<?> jClass) {
        this.jClass = jClass;
    }
}
