package com.pellarix.gramsieve.internal;

import android.view.View;

import java.util.ArrayList;

/**
 * The child bookkeeping of a list view: callback (an AdapterHelper) changes the children, bucket
 * marks which child indexes are hidden, and hiddenViews lists the views kept hidden while they
 * animate out.
 */
public final class ImeActionHandler {
    public final Object callback;
    public final Object bucket;
    public final ArrayList<View> hiddenViews = new ArrayList<>();

    public ImeActionHandler(Object callback, Object bucket) {
        this.callback = callback;
        this.bucket = bucket;
    }

    /** Stops hiding the view; false when it was not hidden. */
    public boolean unhideView(View view) {
        return hiddenViews.remove(view);
    }
}
