package com.pellarix.gramsieve.internal;

import android.content.Context;

import com.pellarix.gramsieve.core.FilterConfig;

import java.util.function.UnaryOperator;

/**
 * The filter config as a host panel reads and changes it: loaded through the module's config
 * loader for a context of the hooked app, and saved back to that context's preferences.
 */
public final class ConfigAccess {
    /** The ModuleHost whose configLoader reads the config. */
    public final Object host;
    /** The Context the config is read for and saved to. */
    public final Object context;

    public ConfigAccess(ModuleHost host, Context context) {
        this.host = host;
        this.context = context;
    }

    /** Applies transform to a copy of the current config, saves the result and returns it. */
    public FilterConfig update(UnaryOperator<FilterConfig> transform) {
        FilterConfig current = ((ModuleHost) host).configLoader.load((Context) context);
        FilterConfig updated = transform.apply(current.copy());
        ConfigParser.save((Context) context, updated);
        return updated;
    }
}
