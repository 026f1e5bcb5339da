package com.pellarix.gramsieve.internal;

import android.widget.CompoundButton;

/**
 * Switch listener that runs its action whenever the checked state changes.
 */
public final class CheckChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Runnable action;

    public CheckChangeListener2(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        action.run();
    }
}
