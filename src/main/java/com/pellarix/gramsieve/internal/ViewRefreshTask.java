package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * The click action FilterRuleClickListener2 leaves on the chat view it refreshed: a click applies
 * the filter again to every message cell under that view and lays it out anew.
 */
public final class ViewRefreshTask implements View.OnClickListener {
    public final MenuItemInjector host;
    public final View root;
    public final int kind;

    public ViewRefreshTask(MenuItemInjector host, View root, int kind) {
        this.host = host;
        this.root = root;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int rebound = host.applyToViewTree(root);
        root.requestLayout();
        root.invalidate();
        if (rebound > 0) {
            host.traceCall(IntegrityCheck.simpleName(root.getClass()) + " " + rebound);
        }
    }
}
