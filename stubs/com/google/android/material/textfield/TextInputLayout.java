// Stand-in: Material's TextInputLayout, a vertical LinearLayout around an edit text frame n.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A text field container: n is the frame holding the edit text.
 */
public class TextInputLayout extends LinearLayout {
    public final FrameLayout n;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        n = new FrameLayout(context);
        addView(n);
    }
}
