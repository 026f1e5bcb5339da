package com.pellarix.gramsieve.internal;

import android.content.Context;

/**
 * Shared helpers.
 */
public abstract class ContextUtils {
    /**
     * What updateThreadContext returns when the context holds no element that sets thread state,
     * so there is nothing to restore.
     */
    public static final Object NO_CONTEXT_CHANGE = new Object() {
        @Override
        public String toString() {
            return "NO_THREAD_ELEMENTS";
        }
    };
    /** The same marker under the name the scoped-coroutine code compares with. */
    public static final Object UNINITIALIZED = NO_CONTEXT_CHANGE;

    /**
     * Installs the thread state of context's elements and returns the previous state. The
     * project's contexts carry no thread-state elements, so there is never a change to make.
     */
    public static Object updateThreadContext(ContentHolder context, Object countOrElement) {
        return NO_CONTEXT_CHANGE;
    }

    /** Puts back the thread state that updateThreadContext returned. */
    public static void restoreThreadContext(ContentHolder context, Object oldState) {
        if (oldState == NO_CONTEXT_CHANGE) {
            return;
        }
        throw new IllegalStateException("Unexpected thread context state " + oldState);
    }

    /** The same as updateThreadContext, for a dispatched resume. */
    public static Object updateContext(ContentHolder context, Object countOrElement) {
        return updateThreadContext(context, countOrElement);
    }

    /** The same as restoreThreadContext, for a dispatched resume. */
    public static void restoreContext(ContentHolder context, Object oldState) {
        restoreThreadContext(context, oldState);
    }

    /** A coroutine's final state as a resume result: a failed state becomes a Failure. */
    public static Object normalizeResult(Object state) {
        return state instanceof CompletedResult ? new Failure(((CompletedResult) state).cause) : state;
    }

    /**
     * The generic form of supertype as seen from context (a subtype of it whose raw class is
     * rawType), with type variables resolved: for ArrayList&lt;String&gt; and Collection, that is
     * Collection&lt;String&gt;.
     */
    public static java.lang.reflect.Type getSupertype(java.lang.reflect.Type context, Class<?> rawType, Class<?> supertype) {
        java.lang.reflect.Type generic = rawType == supertype ? context : genericSupertype(rawType, supertype);
        return com.google.gson.internal.GsonTypes.resolve(context, rawType, generic);
    }

    private static java.lang.reflect.Type genericSupertype(Class<?> rawType, Class<?> supertype) {
        if (rawType == supertype) {
            return supertype;
        }
        java.util.List<java.lang.reflect.Type> parents = new java.util.ArrayList<>(java.util.Arrays.asList(rawType.getGenericInterfaces()));
        if (rawType.getGenericSuperclass() != null) {
            parents.add(rawType.getGenericSuperclass());
        }
        for (java.lang.reflect.Type parent : parents) {
            Class<?> parentRaw = com.google.gson.internal.GsonTypes.getRawType(parent);
            if (parentRaw == supertype) {
                return parent;
            }
            if (supertype.isAssignableFrom(parentRaw)) {
                return com.google.gson.internal.GsonTypes.resolve(parent, parentRaw, genericSupertype(parentRaw, supertype));
            }
        }
        return supertype;
    }

    /**
     * toResolve with the type variables of rawType replaced by their values in context. Gson
     * keeps its own record of the variables it visits, so the given map stays unused.
     */
    public static java.lang.reflect.Type resolve(java.lang.reflect.Type context, Class<?> rawType, java.lang.reflect.Type toResolve, java.util.Map<?, ?> visited) {
        return com.google.gson.internal.GsonTypes.resolve(context, rawType, toResolve);
    }

    /**
     * Lets this app's own uid and the supported chat clients through; any other caller gets a
     * SecurityException.
     */
    public static void verifyCaller(Context context, int uid, int pid) {
        if (uid == android.os.Process.myUid()) {
            return;
        }
        String[] packages = context == null ? null : context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String name : packages) {
                if (DiagnosticsLog.isTelegramPackage(name)) {
                    return;
                }
            }
        }
        throw new SecurityException("caller_not_allowed uid=" + uid + " pid=" + pid);
    }

    /** The modifier followed by the scroll-axis element for the marker. */
    public static Element combine(Modifier2 modifier, Stopwatch axis) {
        return (Element) modifier.then(new ScrollAxisElement(axis));
    }
}
