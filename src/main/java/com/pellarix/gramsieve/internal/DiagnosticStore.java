package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the DiagnosticLog as JSON in its own preferences file, like SettingsStore does for the
 * settings events.
 */
public abstract class DiagnosticStore {
    public static final JsonCodec gson;

    static {
        JsonCodecBuilder builder = new JsonCodecBuilder();
        builder.escapeHtml = false;
        gson = builder.build();
    }

    /** No preferences, no saved text or unreadable text gives an empty log. */
    public static DiagnosticLog load(SharedPreferences prefs) {
        String saved = prefs == null ? null : prefs.getString(NativeBridge.text(-5131667737297960518L, -1865498519269843540L), null);
        try {
            DiagnosticLog log = saved == null || saved.trim().isEmpty() ? null : gson.fromJson(saved, new TypeToken<>(DiagnosticLog.class));
            if (log == null) {
                return new DiagnosticLog();
            }
            log.normalize();
            return log;
        } catch (RuntimeException e) {
            return new DiagnosticLog();
        }
    }

    public static String save(DiagnosticLog log) {
        log.normalize();
        return gson.toJson(log);
    }

    /** Puts the record first and writes the log back. */
    public static void append(Context context, DiagnosticRecord record) {
        SharedPreferences prefs = context.getSharedPreferences(NativeBridge.text(5067113937380951069L, 651771047968440917L), 0);
        DiagnosticLog log = load(prefs);
        List<DiagnosticRecord> next = new ArrayList<>();
        next.add(record);
        next.addAll(log.entries);
        log.entries = next;
        prefs.edit().putString(NativeBridge.text(-5131667737297960518L, -1865498519269843540L), save(log)).apply();
    }
}
