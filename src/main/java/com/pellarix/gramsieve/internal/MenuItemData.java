package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * The state of the filter panel's menu as reported to its callers: whether the report succeeded
 * and its message, which parts are shown and visible, and the key lists.
 */
public final class MenuItemData {
    public final boolean success;
    public final String message;
    public final boolean enabled;
    public final boolean showUnverified;
    public final boolean unverifiedVisible;
    public final boolean showRoot;
    public final boolean rootVisible;
    public final boolean earlyVisible;
    public final List keys;
    public final List enabledKeys;
    public final List disabledKeys;

    public MenuItemData(boolean success, String message, boolean enabled, boolean showUnverified,
            boolean unverifiedVisible, boolean showRoot, boolean rootVisible, boolean earlyVisible,
            List keys, List enabledKeys, List disabledKeys) {
        this.success = success;
        this.message = message;
        this.enabled = enabled;
        this.showUnverified = showUnverified;
        this.unverifiedVisible = unverifiedVisible;
        this.showRoot = showRoot;
        this.rootVisible = rootVisible;
        this.earlyVisible = earlyVisible;
        this.keys = keys;
        this.enabledKeys = enabledKeys;
        this.disabledKeys = disabledKeys;
    }
}
