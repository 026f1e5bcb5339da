/*
 * Focus callback whose behaviour is chosen by kind. Kind 0 treats the target as an
 * IconFocusDelegate and writes its current value back to it, ignoring hasFocus. Any other kind
 * treats the target as a FocusHolder, records the focus state and notifies it. The target must
 * match its kind, or the cast throws ClassCastException.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final IconDelegateBase target;

    public FocusChangeListener(IconDelegateBase target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                IconFocusDelegate iconFocusDelegate = (IconFocusDelegate) this.target;
                iconFocusDelegate.setValue(iconFocusDelegate.getValue());
                return;
            default:
                FocusHolder focusHolder = (FocusHolder) this.target;
                focusHolder.focused = hasFocus;
                focusHolder.notifyFocusChanged();
                // Losing focus also deactivates the holder and clears pending; gaining focus
                // changes only the focused flag.
                if (!hasFocus) {
                    focusHolder.setActive(false);
                    focusHolder.pending = false;
                    return;
                }
                return;
        }
    }
}
