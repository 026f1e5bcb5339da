// Stand-in: the Compose host view as the autofill code refers to it.
package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * The view that hosts the composition.
 */
public final class OwnerRef {
    public final View view;

    public OwnerRef(View view) {
        this.view = view;
    }
}
