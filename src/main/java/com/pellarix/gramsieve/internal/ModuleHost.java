package com.pellarix.gramsieve.internal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;
import com.pellarix.gramsieve.protection.ProtectionRuntime;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Method;

/**
 * The module as loaded by the libxposed host, and its entry class (META-INF/xposed/java_init.list).
 * GramLog forwards records to its log, and host panels read the filter configuration through
 * configLoader, which the entry class points at the injector's cache store. The protection runtime
 * starts when the host creates it; the hooks are installed on package load only when that start
 * succeeded.
 */
public class ModuleHost extends XposedModule {
    private static final String TAG = "GramSieve";

    /** Loads the current filter configuration for a context of the hooked app. */
    public interface ConfigLoader {
        FilterConfig load(Context context);
    }

    public final ConfigLoader configLoader;
    /** The hooks' shared switch and suppression window; every hook is installed through it. */
    public final HookManager hookManager = new HookManager();
    /** The loaded package's injector (its config cache store among others); set on package load. */
    public volatile MenuItemInjector injector;

    /** The host's constructor: starts the protection runtime from the module's own APK. */
    public ModuleHost(XposedInterface base, ModuleLoadedParam param) {
        super(base, param);
        this.configLoader = context -> injector.configProvider.load(context);
        ApplicationInfo info = base.getApplicationInfo();
        try {
            ProtectionRuntime.initialize(info.sourceDir, info.nativeLibraryDir, null);
        } catch (Exception | LinkageError failure) {
            log(Log.ERROR, TAG, "protection runtime not started: " + failure);
        }
    }

    /** Installs the hooks into the loaded package, behind the protection runtime's start. */
    @Override
    public void onPackageLoaded(PackageLoadedParam param) {
        if (!NativeBridge.initialized) {
            log(Log.WARN, TAG, "hooks not installed: " + NativeBridge.initFailure);
            return;
        }
        GramLog.sink = this;
        injector = new MenuItemInjector(this, param.getClassLoader());
        ActivityTracker tracker = new ActivityTracker(param.getPackageName(), () -> { });
        try {
            install(Activity.class.getDeclaredMethod("onResume"), new ActivityHooker(tracker, 0));
            install(Activity.class.getDeclaredMethod("onDestroy"), new ActivityHooker(tracker, 1));
        } catch (NoSuchMethodException failure) {
            log(Log.ERROR, TAG, "activity hooks not installed: " + failure);
        }
        GramLog.lifecycle("hooks installed in " + param.getPackageName());
    }

    /** Hooks the method with the hooker behind the HookManager's switch (MethodHooker2 mode 0). */
    private void install(Method method, XposedInterface.Hooker hooker) {
        hook(method, new MethodHooker2(hookManager, method, hooker, 0));
    }
}
