// Stand-in: the view that hosts Compose content in an Android window (AndroidComposeView).
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.View;

/**
 * The Android view owning a composition; autofill and the view tree reach it through this type.
 */
public class HostView extends View {
    public HostView(Context context) {
        super(context);
    }
}
