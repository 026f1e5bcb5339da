/*
 * Stores the filter config as JSON text under one key in a private preferences file. Loading goes
 * from preferences to fromJson, which falls back to defaults and normalizes. Saving writes a
 * normalized copy stamped with the save time. merge folds an edit made from an older config into
 * the current one, comparing each part by its JSON text.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.LinkedHashSet;
import java.util.Set;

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
        // Null or blank text is turned away before gson sees it, and a parse that yields null also
        // falls back to a new FilterConfig.
        FilterConfig config = json == null || json.trim().isEmpty() ? null : gson.fromJson(json, new TypeToken<>(FilterConfig.class));
        if (config == null) {
            config = new FilterConfig();
        }
        // Every loaded config is normalized, default ones included.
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
        // Normalizing and stamping a copy keeps the caller's object as it was.
        FilterConfig saved = config.copy();
        saved.normalize();
        saved.updatedAtEpochMs = System.currentTimeMillis();
        // commit writes before it returns, so a load right after this sees the new text.
        preferences(context).edit().putString(NativeBridge.text(4300195033057666324L, -6584412236747148179L), toJson(saved)).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NativeBridge.text(-3006770926048852934L, 2453307032054557693L), Context.MODE_PRIVATE);
    }

    /**
     * Three-way merge: a copy of current in which every part that edited changed from base (the
     * config the edit started from) takes edited's value. Chats are merged one by one, so edits
     * to different chats both survive.
     */
    public static FilterConfig merge(FilterConfig base, FilterConfig edited, FilterConfig current) {
        FilterConfig result = current.copy();
        // A null base counts as the default config, so any part of edited that differs from the
        // defaults overrides current.
        FilterConfig from = base == null ? new FilterConfig() : base;
        FilterConfig to = edited.copy();
        if (from.enabled != to.enabled) result.enabled = to.enabled;
        if (from.debugLogging != to.debugLogging) result.debugLogging = to.debugLogging;
        if (changed(from.appLanguageTag, to.appLanguageTag)) result.appLanguageTag = to.appLanguageTag;
        if (from.action != to.action) result.action = to.action;
        if (changed(from.globalRules, to.globalRules)) result.globalRules = to.globalRules;
        if (changed(from.globalExclusions, to.globalExclusions)) result.globalExclusions = to.globalExclusions;
        if (changed(from.enhancements, to.enhancements)) result.enhancements = to.enhancements;
        if (changed(from.channelAlerts, to.channelAlerts)) result.channelAlerts = to.channelAlerts;
        if (changed(from.translation, to.translation)) result.translation = to.translation;
        if (changed(from.search, to.search)) result.search = to.search;
        // The union of chat ids from base and edited, each taken once; chats found only in current
        // are kept as they are.
        Set<String> chats = new LinkedHashSet<>();
        if (from.chatRules != null) chats.addAll(from.chatRules.keySet());
        if (to.chatRules != null) chats.addAll(to.chatRules.keySet());
        for (String chat : chats) {
            FilterConfig.ChatRule before = from.chatRules == null ? null : from.chatRules.get(chat);
            FilterConfig.ChatRule after = to.chatRules == null ? null : to.chatRules.get(chat);
            if (!changed(before, after)) continue;
            // For example, a chat that base has and edited lacks is removed from the result, even
            // when current changed it.
            if (after == null) {
                result.chatRules.remove(chat);
            } else {
                result.chatRules.put(chat, after);
            }
        }
        return result;
    }

    private static boolean changed(Object before, Object after) {
        // Values with the same JSON text count as unchanged, and two nulls count as equal.
        return !gson.toJson(before).equals(gson.toJson(after));
    }
}
