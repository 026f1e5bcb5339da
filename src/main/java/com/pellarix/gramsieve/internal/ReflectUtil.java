package com.pellarix.gramsieve.internal;

import java.lang.reflect.Field;

/**
 * Reflection reads that never throw.
 */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** The value of the named field of target or one of its superclasses; null when absent. */
    public static Object readMember(Object target, String name) {
        if (target == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // Try the superclass.
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** value as a long when it is a Number, else fallback. */
    public static long toLong(long fallback, Object value) {
        return value instanceof Number ? ((Number) value).longValue() : fallback;
    }
}
