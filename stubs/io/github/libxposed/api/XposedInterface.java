// Stand-in of the libxposed API (io.github.libxposed.api.XposedInterface), written from the
// project's callers: only the members they use.
package io.github.libxposed.api;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Method;
import java.util.List;

public interface XposedInterface {

    /**
     * One hook on one method. The host hands every call of the hooked method to intercept; the
     * hooker decides whether and with which arguments the original runs, and what is returned.
     */
    interface Hooker {
        Object intercept(Chain chain) throws Throwable;
    }

    /** One call of a hooked method, as seen by a hooker. */
    interface Chain {
        /** Null for a static method. */
        Object getThisObject();

        Object getArg(int index);

        List<Object> getArgs();

        /** Runs the next hooker, or the original method, with the current arguments. */
        Object proceed();

        /** Like proceed(), with these arguments in place of the current ones. */
        Object proceed(Object[] args);
    }

    void hook(Method origin, Hooker hooker);

    void log(int priority, String tag, String message);

    SharedPreferences getRemotePreferences(String group);

    /** The module's own application info (its APK in sourceDir, its native libraries in nativeLibraryDir). */
    ApplicationInfo getApplicationInfo();
}
