package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * Reads and writes the filter config as JSON in the settings app's preferences.
 */
public abstract class ConfigParser {
    public static final JsonCodec gson = new JsonCodec();

    public static String toJson(FilterConfig config) {
        return gson.toJson(config);
    }

    /** Null or blank text gives the default config; the result is normalized. */
    public static FilterConfig fromJson(String json) {
        FilterConfig config = json == null || json.trim().isEmpty() ? null : gson.fromJson(json, new TypeToken<>(FilterConfig.class));
        if (config == null) {
            config = new FilterConfig();
        }
        config.normalize();
        return config;
    }

    public static FilterConfig fromPreferences(SharedPreferences prefs) {
        return fromJson(prefs.getString(NativeBridge.text(4300195033057666324L, -6584412236747148179L), null));
    }

    public static FilterConfig load(Context context) {
        return fromPreferences(preferences(context));
    }

    /** Saves a normalized copy stamped with the current time. */
    public static void save(Context context, FilterConfig config) {
        FilterConfig saved = config.copy();
        saved.normalize();
        saved.updatedAtEpochMs = System.currentTimeMillis();
        preferences(context).edit().putString(NativeBridge.text(4300195033057666324L, -6584412236747148179L), toJson(saved)).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NativeBridge.text(-3006770926048852934L, 2453307032054557693L), Context.MODE_PRIVATE);
    }
}
