package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Translation settings: the global switch, automatic mode, the target language and per-chat
 * entries keyed like ChannelAlerts.keyFor.
 */
public final class TranslationTable {
    public boolean enabled;
    public boolean automatic;
    public String language = "";
    public Map<String, TranslationEntry> dialogs = new LinkedHashMap<>();

    public static final class TranslationEntry {
        /** This chat's own switch and automatic mode; null follows the global setting. */
        public Boolean enabled;
        public Boolean automatic;
        public String language = "";

        public TranslationEntry copy() {
            TranslationEntry copy = new TranslationEntry();
            copy.enabled = enabled;
            copy.automatic = automatic;
            copy.language = language;
            return copy;
        }
    }

    public static String normalizeLanguage(String language) {
        return language == null ? "" : language.trim().replace('_', '-').toLowerCase(Locale.ROOT);
    }

    public TranslationTable copy() {
        TranslationTable copy = new TranslationTable();
        copy.enabled = enabled;
        copy.automatic = automatic;
        copy.language = language;
        if (dialogs != null) {
            dialogs.forEach((key, entry) -> copy.dialogs.put(key, entry == null ? null : entry.copy()));
        }
        return copy;
    }
}
