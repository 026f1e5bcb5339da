package com.pellarix.gramsieve.internal;

import android.content.SharedPreferences;

/**
 * Per-chat overrides of the filter switch, stored under the account's per-chat key
 * (ChannelAlerts.keyFor); a chat without an entry follows the default.
 */
public final class ChatOverrides {
    public final SharedPreferences prefs;

    public ChatOverrides(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setOverride(int account, long dialogId, boolean enabled) {
        prefs.edit().putBoolean(ChannelAlerts.keyFor(account, dialogId), enabled).apply();
    }

    public void clearOverride(int account, long dialogId) {
        prefs.edit().remove(ChannelAlerts.keyFor(account, dialogId)).apply();
    }

    /** The stored override, or null when the chat follows the default. */
    public Boolean getOverride(int account, long dialogId) {
        String key = ChannelAlerts.keyFor(account, dialogId);
        return prefs.contains(key) ? prefs.getBoolean(key, false) : null;
    }
}
