package com.pellarix.gramsieve.internal;

import android.widget.EditText;

/**
 * A secret text field with a show/hide button (ClickHandler2 mode 4): the button switches the
 * field's masking and then calls onToggled, which runs the action that follows a switch.
 */
public final class PasswordToggle {
    public final EditText field;
    public final Runnable afterToggle;

    public PasswordToggle(EditText field, Runnable afterToggle) {
        this.field = field;
        this.afterToggle = afterToggle;
    }

    public void onToggled() {
        if (afterToggle != null) {
            afterToggle.run();
        }
    }
}
