// Stand-in: Compose's BringIntoViewRequester, backed by the view the text field is drawn in.
package com.pellarix.gramsieve.internal;

import android.graphics.Rect;
import android.view.View;

/**
 * Asks the view's parents to scroll so that a rectangle of the view is on screen.
 */
public final class DispatcherHolder {
    public final View view;

    public DispatcherHolder(View view) {
        this.view = view;
    }

    public boolean bringIntoView(Rect rect) {
        return view.requestRectangleOnScreen(rect);
    }
}
