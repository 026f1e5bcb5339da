package com.pellarix.gramsieve.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection lookups by name used by the host hooks; lookup failures are thrown as they come,
 * without being declared.
 */
public final class IntegrityCheck {
    private IntegrityCheck() {
    }

    public static String className(Class<?> type) {
        return type.getName();
    }

    public static String simpleName(Class<?> type) {
        return type.getSimpleName();
    }

    /** The method name, or "<init>" for a constructor. */
    public static String memberName(Executable executable) {
        return executable instanceof Constructor ? "<init>" : executable.getName();
    }

    public static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        return type.getDeclaredField(name);
    }

    /** Loads a class by its name in the host, without initializing it. */
    public static Class<?> loadMapped(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            throw IntegrityCheck.<RuntimeException>sneaky(e);
        }
    }

    /** The single method of that name declared by type, made accessible. */
    public static Method findUniqueMethod(Class<?> type, String name) {
        Method found = null;
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                if (found != null) {
                    throw new IllegalStateException(name);
                }
                found = method;
            }
        }
        if (found == null) {
            throw IntegrityCheck.<RuntimeException>sneaky(new NoSuchMethodException(name));
        }
        found.setAccessible(true);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
