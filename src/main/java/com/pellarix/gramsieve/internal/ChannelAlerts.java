package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Alert rules per chat, keyed by account and chat id (see keyFor).
 */
public final class ChannelAlerts {
    public Map<String, AlertRule> dialogs = new LinkedHashMap<>();

    public enum RingerMode { SOUND, SILENT }

    public static final class AlertRule {
        public RingerMode mode = RingerMode.SOUND;
        public boolean enabled;
        /** Words that trigger the alert, one per line; blank means every message. */
        public String keywords = "";
        public int durationSeconds;
        public int cooldownSeconds;

        public AlertRule copy() {
            AlertRule copy = new AlertRule();
            copy.mode = mode;
            copy.enabled = enabled;
            copy.keywords = keywords;
            copy.durationSeconds = durationSeconds;
            copy.cooldownSeconds = cooldownSeconds;
            return copy;
        }
    }

    /**
     * The account, the separator and the chat id, so the same chat under two accounts keeps two
     * rules.
     */
    public static String keyFor(int account, long dialogId) {
        return accountPrefix(account) + dialogId;
    }

    /** The start that every per-chat key of the account shares. */
    public static String accountPrefix(int account) {
        return DataBase.formatText(-327162863447406901L, -7123086025147610256L, DataBase.toText(account));
    }

    public ChannelAlerts copy() {
        ChannelAlerts copy = new ChannelAlerts();
        if (dialogs != null) {
            dialogs.forEach((key, rule) -> copy.dialogs.put(key, rule == null ? null : rule.copy()));
        }
        return copy;
    }
}
