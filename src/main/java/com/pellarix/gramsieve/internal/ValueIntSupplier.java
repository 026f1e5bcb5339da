package com.pellarix.gramsieve.internal;

import java.util.function.IntSupplier;

/**
 * The whole-number value the host's chat cell gave for a chat (read when the alert settings
 * dialog opened), kept with the owner and the chat id it belongs to; 0 when it held none.
 */
public final class ValueIntSupplier implements IntSupplier {
    public final MenuItemInjector owner;
    public final Object value;
    public final long dialogId;

    public ValueIntSupplier(MenuItemInjector owner, Object value, long dialogId) {
        this.owner = owner;
        this.value = value;
        this.dialogId = dialogId;
    }

    @Override
    public int getAsInt() {
        return ReflectUtil.toInt(0, value);
    }
}
