/*
 * On click, a non-negative editingIndex[0] has its rule replaced by null through
 * RuleEditor.withRuleAt in the store's config; the result is committed only when
 * panelListener.apply returns TRUE, after which the index resets to -1 and the dialog is
 * dismissed. A negative index goes straight to dismissal.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleEditor;

/**
 * Delete button of the rule dialog: removes the edited rule from its list, saves the config
 * and closes the dialog (whose dismissal refreshes the panel).
 */
public final class SaveClickListener implements View.OnClickListener {
    public final FilterPanel2 panel;
    public final int[] editingIndex;
    public final boolean exclusionList;
    public final TextView modeHelp;
    public final LogPipeline dialog;

    public SaveClickListener(FilterPanel2 panel, int[] editingIndex, boolean exclusionList, TextView modeHelp,
            LogPipeline dialog) {
        this.panel = panel;
        this.editingIndex = editingIndex;
        this.exclusionList = exclusionList;
        this.modeHelp = modeHelp;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int index = editingIndex[0];
        if (index >= 0) {
            FilterStore store = (FilterStore) panel.configHolder.source;
            FilterConfig updated = RuleEditor.withRuleAt(store.config, panel.chatId, exclusionList, index, null);
            // A rejected or null answer returns before dismissal, so the dialog stays open and the
            // store keeps its old config.
            if (!Boolean.TRUE.equals(panel.panelListener.apply(updated))) {
                return;
            }
            store.config = updated;
            editingIndex[0] = -1;
        }
        ((Dialog) dialog.primary).dismiss();
    }
}
