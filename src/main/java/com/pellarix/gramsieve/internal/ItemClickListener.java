package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * Row click in the filter panel: opens the editor for the rule at its index in the full list.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final FilterPanel2 panel;
    public final int index;

    public ItemClickListener(FilterPanel2 panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        panel.showRuleDialog(index);
    }
}
