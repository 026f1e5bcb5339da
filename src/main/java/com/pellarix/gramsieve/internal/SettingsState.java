package com.pellarix.gramsieve.internal;

/**
 * Settings shown on screen; refresh reloads them and redraws.
 */
public final class SettingsState {
    private final Runnable reload;

    public SettingsState(Runnable reload) {
        this.reload = reload;
    }

    public void refresh() {
        reload.run();
    }
}
