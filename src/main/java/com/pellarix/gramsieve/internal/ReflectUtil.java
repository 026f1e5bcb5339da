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

    /** value as an int when it is a Number, else fallback. */
    public static int toInt(int fallback, Object value) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    /** value's text; "" for null. */
    public static String asString(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * Calls the named static method of owner with the given parameter types and arguments; null
     * when owner is null, the method is absent or it throws.
     */
    public static Object callStatic(Class<?> owner, String name, Class[] types, Object... args) {
        if (owner == null) {
            return null;
        }
        try {
            java.lang.reflect.Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The method's name. */
    public static String memberName(java.lang.reflect.Method method) {
        return method.getName();
    }

    /** The named field's value of target (searched up its superclasses); null when absent. */
    public static Object getField(Object target, String name) {
        return readMember(target, name);
    }

    /** The class of that name in the loader (unchecked failure when it is missing). */
    public static Class<?> loadMapped(ClassLoader loader, String name) {
        return IntegrityCheck.loadMapped(loader, name);
    }

    /**
     * Calls the named method declared by target's class or a superclass with no arguments (types
     * gives its parameter types); null when target is null, the method is absent or it throws.
     */
    public static Object callMethod(Object target, String name, Class[] types) {
        return invokeMethod(target, name, types);
    }

    /**
     * Calls the named method of target's class or a superclass with the given parameter types and
     * arguments; null when target is null, the method is absent or it throws.
     */
    public static Object invokeMethod(Object target, String name, Class[] types, Object... args) {
        if (target == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException e) {
                // Try the superclass.
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** Calls method on target (null for a static method) with args, made accessible first. */
    public static Object invoke(Object target, java.lang.reflect.Method method, Object... args) throws ReflectiveOperationException {
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
