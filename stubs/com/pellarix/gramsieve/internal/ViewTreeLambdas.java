// Stand-in: the lambdas of androidx's ViewTree*Owner lookups (parent step and owner tag read).
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewParent;

import com.pellarix.gramsieve.R;

import kotlin.jvm.functions.Function1;

/**
 * Steps of a walk up the view tree: to a view's parent view, and to the view model store owner
 * tagged on a view.
 */
public final class ViewTreeLambdas {
    /** The parent when it is a View, else null (the walk ends at the window). */
    public static final Function1<View, View> parentView = view -> {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };

    /** The view model store owner tagged on the view, or null. */
    public static final Function1<View, Object> viewModelStoreOwner =
            view -> view.getTag(R.id.view_tree_view_model_store_owner);

    private ViewTreeLambdas() {
    }
}
