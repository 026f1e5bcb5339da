// Stand-in: Material's CheckableImageButton, an Android ImageButton that keeps a checked state.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.Checkable;
import android.widget.ImageButton;

/**
 * An ImageButton that can be checked, as used for a text field's end icon.
 */
public class CheckableImageButton extends ImageButton implements Checkable {
    private boolean checked;

    public CheckableImageButton(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
