package com.pellarix.gramsieve.internal;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that runs its action after every edit. Kind 0 and 1 both run it once the text
 * has changed.
 */
public final class InputWatcher implements TextWatcher {
    public final int kind;
    public final Runnable action;

    public InputWatcher(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        action.run();
    }
}
