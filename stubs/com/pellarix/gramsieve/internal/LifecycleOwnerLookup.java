// Stand-in: androidx.lifecycle.ViewTreeLifecycleOwner.get.
package com.pellarix.gramsieve.internal;

import android.view.View;

import com.pellarix.gramsieve.R;

/**
 * Finds the lifecycle owner tagged on a view or the nearest of its ancestors.
 */
public final class LifecycleOwnerLookup {
    private LifecycleOwnerLookup() {
    }

    public static Object find(View view) {
        for (View current = view; current != null; current = ViewTreeLambdas.parentView.invoke(current)) {
            Object owner = current.getTag(R.id.view_tree_lifecycle_owner);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
