package com.pellarix.gramsieve.internal;

import java.lang.reflect.Field;

/**
 * Field reads and writes and method calls on the client's objects that never throw, with casts
 * of their results.
 */
public abstract class ReflectionHelper {

    public static Object getField(Object target, String name) {
        return ReflectUtil2.getField(target, name);
    }

    /** Writes value into target's named field (searched up the superclasses); false on failure. */
    public static boolean setField(Object target, Object value, String name) {
        if (target == null) {
            return false;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return true;
            } catch (NoSuchFieldException e) {
                // Try the superclass.
            } catch (ReflectiveOperationException | RuntimeException e) {
                return false;
            }
        }
        return false;
    }

    public static Object callMethod(Object target, String name, Class[] types, Object... args) {
        return ReflectUtil2.invokeMethod(target, name, types, args);
    }

    public static int toInt(int fallback, Object value) {
        return ReflectUtil2.asInt(fallback, value);
    }

    public static long toLong(long fallback, Object value) {
        return ReflectUtil2.withTag(fallback, value);
    }
}
