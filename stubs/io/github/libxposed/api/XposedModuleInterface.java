// Stand-in of the libxposed API (io.github.libxposed.api.XposedModuleInterface): the load
// callbacks a module receives from its host and their parameters.
package io.github.libxposed.api;

public interface XposedModuleInterface {

    interface ModuleLoadedParam {
        String getProcessName();
    }

    interface PackageLoadedParam {
        String getPackageName();

        ClassLoader getClassLoader();
    }

    /** Called by the host when a package the module targets is loaded. */
    default void onPackageLoaded(PackageLoadedParam param) {
    }
}
