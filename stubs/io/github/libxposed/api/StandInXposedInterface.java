// Stand-in of a libxposed host, not part of the real API: a working XposedInterface for tests and
// the example host. hook() records the hooker for the method, log() records the message, and
// invoke() runs a call of a hooked method through its hookers and then the original by reflection.
package io.github.libxposed.api;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInXposedInterface implements XposedInterface {

    /** Hookers per method, in the order they were registered; the first one runs outermost. */
    public final Map<Method, List<Hooker>> hooks = new LinkedHashMap<>();

    /** Each logged message as "priority/tag: message". */
    public final List<String> logs = new ArrayList<>();

    /** What getRemotePreferences returns per group; a group not put here gives null. */
    public final Map<String, SharedPreferences> remotePreferences = new HashMap<>();

    /** What getApplicationInfo returns: the module's APK and native library directory, set by the host. */
    public final ApplicationInfo applicationInfo = new ApplicationInfo();

    @Override
    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    @Override
    public synchronized void hook(Method origin, Hooker hooker) {
        hooks.computeIfAbsent(origin, m -> new ArrayList<>()).add(hooker);
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        logs.add(priority + "/" + tag + ": " + message);
    }

    @Override
    public SharedPreferences getRemotePreferences(String group) {
        return remotePreferences.get(group);
    }

    /** The hookers registered for method, empty when it is not hooked. */
    public synchronized List<Hooker> hookersOf(Method method) {
        List<Hooker> list = hooks.get(method);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /**
     * Calls method as the hooked app would: the hookers run in registration order, each deciding
     * through its chain whether the next one (and in the end the original) runs. An exception of
     * the original reaches the caller unwrapped.
     */
    public Object invoke(Method method, Object thisObject, Object... args) throws Throwable {
        List<Hooker> hookers = hookersOf(method);
        Object[] callArgs = args == null ? new Object[0] : args;
        if (hookers.isEmpty()) {
            return callOriginal(method, thisObject, callArgs);
        }
        return hookers.get(0).intercept(new Call(method, thisObject, callArgs, hookers, 0));
    }

    public static XposedModuleInterface.ModuleLoadedParam moduleLoaded(String processName) {
        return () -> processName;
    }

    public static XposedModuleInterface.PackageLoadedParam packageLoaded(String packageName, ClassLoader classLoader) {
        return new XposedModuleInterface.PackageLoadedParam() {
            @Override
            public String getPackageName() {
                return packageName;
            }

            @Override
            public ClassLoader getClassLoader() {
                return classLoader;
            }
        };
    }

    static Object callOriginal(Method method, Object thisObject, Object[] args) throws Throwable {
        method.setAccessible(true);
        try {
            return method.invoke(thisObject, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /** The chain handed to the hooker at index; proceeding moves on to index + 1. */
    static final class Call implements Chain {
        final Method method;
        final Object thisObject;
        final Object[] args;
        final List<Hooker> hookers;
        final int index;

        Call(Method method, Object thisObject, Object[] args, List<Hooker> hookers, int index) {
            this.method = method;
            this.thisObject = thisObject;
            this.args = args;
            this.hookers = hookers;
            this.index = index;
        }

        @Override
        public Object getThisObject() {
            return thisObject;
        }

        @Override
        public Object getArg(int index) {
            return args[index];
        }

        @Override
        public List<Object> getArgs() {
            return Collections.unmodifiableList(Arrays.asList(args));
        }

        @Override
        public Object proceed() {
            return proceed(args);
        }

        @Override
        public Object proceed(Object[] args) {
            Object[] callArgs = args.clone();
            try {
                int next = index + 1;
                if (next < hookers.size()) {
                    return hookers.get(next).intercept(new Call(method, thisObject, callArgs, hookers, next));
                }
                return callOriginal(method, thisObject, callArgs);
            } catch (Throwable t) {
                throw StandInXposedInterface.<RuntimeException>rethrow(t);
            }
        }
    }
}
