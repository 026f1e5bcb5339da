/*
 * Resolves classes, methods and fields by name. loadClass uses a caller-chosen loader. findMethod
 * and findField start at the given class and walk up through each superclass, returning the first
 * declared match, private members included, and throw only when the whole chain has none.
 */
package com.pellarix.gramsieve.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection lookups that search the class and then its superclasses, declared members included.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Class loadClass(ClassLoader loader, String name) throws ClassNotFoundException {
        // Passing false loads the class without running its static initializers; a missing class
        // reaches the caller as ClassNotFoundException.
        return Class.forName(name, false, loader);
    }

    /**
     * Parameter types must match exactly at each level, interfaces are never searched, and the
     * returned Method is not made accessible here.
     */
    public static Method findMethod(Class type, String name, Class[] parameterTypes) throws NoSuchMethodException {
        for (Class current = type; current != null; current = current.getSuperclass()) {
            try {
                return current.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                // Next superclass.
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    public static Field findField(Class type, String name) throws NoSuchFieldException {
        for (Class current = type; current != null; current = current.getSuperclass()) {
            try {
                return current.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // Next superclass.
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
