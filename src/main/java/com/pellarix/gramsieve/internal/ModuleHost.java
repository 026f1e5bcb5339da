package com.pellarix.gramsieve.internal;

import android.content.Context;

import com.pellarix.gramsieve.core.FilterConfig;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

/**
 * The module as loaded by the libxposed host. GramLog forwards records to its log, and host panels
 * read the filter configuration through configLoader.
 */
public class ModuleHost extends XposedModule {
    /** Loads the current filter configuration for a context of the hooked app. */
    public interface ConfigLoader {
        FilterConfig load(Context context);
    }

    public final ConfigLoader configLoader;

    public ModuleHost(XposedInterface base, ModuleLoadedParam param, ConfigLoader configLoader) {
        super(base, param);
        this.configLoader = configLoader;
    }
}
