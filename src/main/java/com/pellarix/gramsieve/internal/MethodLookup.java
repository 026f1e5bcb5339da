package com.pellarix.gramsieve.internal;

import java.lang.reflect.Method;

/**
 * Finds a method declared by a class or one of its superclasses, hidden or not.
 */
public abstract class MethodLookup {

    public static Method find(Class<?> type, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                // Try the superclass.
            }
        }
        throw new NoSuchMethodException(name);
    }
}
