// Stand-in: Material's MaterialButton, an Android Button with the one refresh hook the files call.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

/**
 * A Button; refreshLayout re-applies its icon-driven layout.
 */
public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    /** Posted after a size change: lays the button out again and redraws it. */
    public static void refreshLayout(MaterialButton button) {
        button.requestLayout();
        button.invalidate();
    }
}
