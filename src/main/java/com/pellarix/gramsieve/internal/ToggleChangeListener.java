package com.pellarix.gramsieve.internal;

import android.widget.CompoundButton;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleEditor;

/**
 * Enable switch of one rule row: writes the rule back with the new state and, once the panel's
 * validator accepts the new config, stores it. A refused change redraws the old state.
 */
public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterPanel2 panel;
    public final int index;

    public ToggleChangeListener(FilterPanel2 panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        FilterStore store = (FilterStore) panel.configHolder.source;
        FilterConfig.RuleEntry rule =
                RuleEditor.rulesFor(store.config, panel.chatId, panel.showingExcluded).get(index).copy();
        rule.enabled = checked;
        FilterConfig updated =
                RuleEditor.withRuleAt(store.config, panel.chatId, panel.showingExcluded, index, rule);
        if (Boolean.TRUE.equals(panel.panelListener.apply(updated))) {
            store.config = updated;
        }
        panel.refresh();
    }
}
