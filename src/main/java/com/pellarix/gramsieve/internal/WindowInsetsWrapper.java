package com.pellarix.gramsieve.internal;

/**
 * Window insets as handed to inset listeners, backed by a WindowInsetsImpl.
 */
public final class WindowInsetsWrapper {
    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(WindowInsetsImpl impl) {
        this.impl = impl;
    }
}
