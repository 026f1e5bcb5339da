// Stand-in: Compose's FocusState, what onFocusChanged reports.
package com.pellarix.gramsieve.internal;

/**
 * Whether the observed component now has focus.
 */
public final class FocusChange {
    private final boolean focused;

    public FocusChange(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }
}
