/*
 * Gives tests a ModuleHost that has finished onPackageLoaded for the activity's package with
 * NativeBridge ready, so its hooks and injector are in place.
 */
package com.pellarix.gramsieve.internal;

import android.app.Activity;

import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.StandInXposedInterface;

/** The module as its host starts it in the activity's package, with the protection runtime standing. */
final class StartedModule {
    private StartedModule() {
    }

    /**
     * The library is loaded and the flag set after construction but before onPackageLoaded.
     * Package load installs nothing while NativeBridge.initialized is false, as ModuleHostTest
     * shows.
     */
    static ModuleHost start(StandInXposedInterface host, Activity activity) {
        host.applicationInfo.sourceDir = "gramsieve.apk";
        host.applicationInfo.nativeLibraryDir = "target/native";
        ModuleHost module = new ModuleHost(host, StandInXposedInterface.moduleLoaded(activity.getPackageName()));
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
        module.onPackageLoaded(StandInXposedInterface.packageLoaded(activity.getPackageName(), StartedModule.class.getClassLoader()));
        return module;
    }
}
