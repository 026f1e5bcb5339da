package com.pellarix.gramsieve.internal;

import android.widget.EditText;

/**
 * A text field with a clear button (ClickHandler2 mode 1): the button empties input and then
 * calls notifyCleared, which runs the action that follows a clear.
 */
public final class ClearableInput {
    public final EditText input;
    public final Runnable onCleared;

    public ClearableInput(EditText input, Runnable onCleared) {
        this.input = input;
        this.onCleared = onCleared;
    }

    public void notifyCleared() {
        if (onCleared != null) {
            onCleared.run();
        }
    }
}
