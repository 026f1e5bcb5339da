package com.pellarix.gramsieve.internal;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflection over the client's objects that never throws: field reads, method calls found by
 * name and parameter types (or by argument count when the types are null), and value casts.
 */
public abstract class ReflectUtil2 {

    /** The named field's value of target; null when target is null or has no such field. */
    public static Object getField(Object target, String name) {
        return ReflectUtil.readMember(target, name);
    }

    public static String asString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static int asInt(int fallback, Object value) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    /** value as a long when it is a Number, else fallback. */
    public static long withTag(long fallback, Object value) {
        return value instanceof Number ? ((Number) value).longValue() : fallback;
    }

    /** Calls the named instance method of target; null on any failure. */
    public static Object invokeMethod(Object target, String name, Class[] types, Object... args) {
        if (target == null) {
            return null;
        }
        return call(findMethod(target.getClass(), name, types, args), target, args);
    }

    /** Calls the named static method of type; null on any failure. */
    public static Object invokeStatic(Class<?> type, String name, Class[] types, Object... args) {
        if (type == null) {
            return null;
        }
        Method method = findMethod(type, name, types, args);
        return method == null || !Modifier.isStatic(method.getModifiers()) ? null : call(method, null, args);
    }

    /** Like invokeStatic: the result of the named static method of type. */
    public static Object getMethod(Class<?> type, String name, Class[] types, Object[] args) {
        return invokeStatic(type, name, types, args);
    }

    /** Calls an already found method on target; null on any failure. */
    public static Object invoke(Object target, Method method, Object... args) {
        return method == null ? null : call(method, target, args);
    }

    private static Object call(Method method, Object target, Object[] args) {
        if (method == null) {
            return null;
        }
        try {
            method.setAccessible(true);
            return method.invoke(target, args == null ? new Object[0] : args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The first method of that name up the class chain whose parameters fit types or args. */
    private static Method findMethod(Class<?> type, String name, Class[] types, Object[] args) {
        int count = types != null ? types.length : args == null ? 0 : args.length;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.getName().equals(name) || method.getParameterCount() != count) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                boolean fits = true;
                for (int i = 0; i < count && fits; i++) {
                    fits = types != null ? params[i] == types[i] : accepts(params[i], args[i]);
                }
                if (fits) {
                    return method;
                }
            }
        }
        return null;
    }

    private static boolean accepts(Class<?> param, Object arg) {
        if (arg == null) {
            return !param.isPrimitive();
        }
        if (!param.isPrimitive()) {
            return param.isInstance(arg);
        }
        Class<?> boxed = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(param, 1), 0).getClass();
        return boxed == arg.getClass();
    }
}
