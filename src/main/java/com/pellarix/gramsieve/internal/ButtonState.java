package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * A button and whether it should be enabled.
 */
public final class ButtonState {
    public final View button;
    public boolean enabled;

    public ButtonState(View button, boolean enabled) {
        this.button = button;
        this.enabled = enabled;
    }
}
