package com.pellarix.gramsieve.internal;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Uses the reflection factory from kotlin-reflect when it can be loaded, otherwise a plain
 * ReflectionFactory.
 */
public abstract class KotlinReflection {

    public static final ReflectionFactory factory;

    public static KClass kotlinClassOf(Class cls) {
        return new KClass(cls);
    }

    static {
        ReflectionFactory created = null;
        try {
            Class<?> reflectionFactoryImpl = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            created = (ReflectionFactory) reflectionFactoryImpl.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }

        // Any of the caught loading errors leaves the plain factory in place.
        factory = created != null ? created : new ReflectionFactory();
    }
}
