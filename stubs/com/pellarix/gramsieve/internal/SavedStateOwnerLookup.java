// Stand-in: androidx.savedstate.ViewTreeSavedStateRegistryOwner.get.
package com.pellarix.gramsieve.internal;

import android.view.View;

import com.pellarix.gramsieve.R;

/**
 * Finds the saved state registry owner tagged on a view or the nearest of its ancestors.
 */
public final class SavedStateOwnerLookup {
    private SavedStateOwnerLookup() {
    }

    public static Object find(View view) {
        for (View current = view; current != null; current = ViewTreeLambdas.parentView.invoke(current)) {
            Object owner = current.getTag(R.id.view_tree_saved_state_registry_owner);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
