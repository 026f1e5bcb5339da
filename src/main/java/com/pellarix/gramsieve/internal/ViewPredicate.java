package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * A test or action on a view that answers whether it applied.
 */
public interface ViewPredicate {
    boolean matches(View view);
}
