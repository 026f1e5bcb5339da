package com.pellarix.gramsieve.internal;

import java.util.function.BiConsumer;

/**
 * Copies each per-chat alert rule it is given into the alerts.
 */
public final class FieldHookAcceptor implements BiConsumer {
    public final int kind;
    public final ChannelAlerts alerts;

    public FieldHookAcceptor(int kind, ChannelAlerts alerts) {
        this.kind = kind;
        this.alerts = alerts;
    }

    @Override
    public void accept(Object key, Object rule) {
        alerts.dialogs.put((String) key, rule == null ? null : ((ChannelAlerts.AlertRule) rule).copy());
    }
}
