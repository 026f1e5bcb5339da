package com.pellarix.gramsieve.internal;

import android.widget.EditText;

/**
 * The clear-text end icon: its value is whether the icon should show, which is while the field
 * has focus and holds text; setting the value shows or hides the icon.
 */
public final class IconFocusDelegate extends IconDelegateBase {
    public final EditText editText;

    public IconFocusDelegate(IconLayoutHost layoutHost, EditText editText) {
        super(layoutHost);
        this.editText = editText;
    }

    public boolean getValue() {
        return editText.hasFocus() && editText.length() > 0;
    }

    public void setValue(boolean visible) {
        layoutHost.setActive(visible);
    }
}
