// Stand-in of the libxposed API (io.github.libxposed.api.XposedModule): the base class of a
// module's entry class. Everything is forwarded to the host's XposedInterface.
package io.github.libxposed.api;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Method;

public abstract class XposedModule implements XposedInterface, XposedModuleInterface {

    private final XposedInterface base;

    public XposedModule(XposedInterface base, ModuleLoadedParam param) {
        this.base = base;
    }

    @Override
    public void hook(Method origin, Hooker hooker) {
        base.hook(origin, hooker);
    }

    @Override
    public void log(int priority, String tag, String message) {
        base.log(priority, tag, message);
    }

    @Override
    public SharedPreferences getRemotePreferences(String group) {
        return base.getRemotePreferences(group);
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return base.getApplicationInfo();
    }
}
