/*
 * View visitor that records each visited view. It also keeps, in one-element arrays shared with
 * its caller, the first resolved filter entry and the best enabled match together with its view.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

import java.util.ArrayList;

public final class VisitCollector implements ViewBinder {

    public final MenuItemInjector layoutHelper;
    public final ArrayList visitedViews;
    public final FilterEntry[] firstHits;
    public final FilterEntry[] lastHits;
    public final View[] lastViews;

    public VisitCollector(MenuItemInjector layoutHelper, ArrayList visitedViews, FilterEntry[] firstHits, FilterEntry[] lastHits, View[] lastViews) {
        this.layoutHelper = layoutHelper;
        this.visitedViews = visitedViews;
        this.firstHits = firstHits;
        this.lastHits = lastHits;
        this.lastViews = lastViews;
    }

    @Override
    public final void visit(View view, Object bindingResult) {
        visitedViews.add(view);
        MenuItemInjector helper = this.layoutHelper;
        FilterEntry resolved = helper.resolveViewState(view, bindingResult, null);
        FilterEntry[] firstSlot = this.firstHits;
        // This slot is set once only, even when that first entry is disabled.
        if (firstSlot[0] == null) {
            firstSlot[0] = resolved;
        }
        // Disabled entries can fill the first slot but never become the best match.
        if (!resolved.matcher.enabled) {
            return;
        }
        FilterEntry last = this.lastHits[0];
        if (last != null) {
            View[] lastViews = this.lastViews;
            // With no kept match, the first enabled entry wins. After that, a new entry replaces
            // the kept one only when compareMatch gives 0 for the kept view and entry and a
            // positive value for the new ones.
            if (helper.compareMatch(lastViews[0], last) != 0 || helper.compareMatch(view, resolved) <= 0) {
                return;
            }
        }
        this.lastHits[0] = resolved;
        this.lastViews[0] = view;
    }
}
