/*
 * Turns the import dialog's input into new rules and saves them only when the panel's listener
 * accepts the result. It reads the current list for the panel's chat and side, either rules or
 * exclusions, appends one entry per line, and builds the new config with RuleEditor.withRules.
 * When panelListener answers TRUE, the store's config is replaced, the dialog closes and the panel
 * redraws; otherwise store and dialog are left as they were.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleEditor;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Confirm button of the import dialog: every non-blank line of the pattern box becomes a new rule
 * with the chosen target and mode, appended to the list the panel shows.
 */
public final class AddRuleClickListener implements View.OnClickListener {
    public final FilterPanel2 panel;
    public final ChoiceSelector modeSelector;
    public final EditText patternInput;
    public final FilterConfig.RuleTarget[] targets;
    public final ChoiceSelector targetSelector;
    public final LogPipeline dialog;

    public AddRuleClickListener(FilterPanel2 panel, ChoiceSelector modeSelector, EditText patternInput,
            FilterConfig.RuleTarget[] targets, ChoiceSelector targetSelector, LogPipeline dialog) {
        this.panel = panel;
        this.modeSelector = modeSelector;
        this.patternInput = patternInput;
        this.targets = targets;
        this.targetSelector = targetSelector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FilterStore store = (FilterStore) panel.configHolder.source;
        ArrayList<FilterConfig.RuleEntry> rules =
                new ArrayList<>(RuleEditor.rulesFor(store.config, panel.chatId, panel.showingExcluded));
        int target = targetSelector.selected;
        // Each line is trimmed, which also strips a trailing "\r"; e.g. "spam\n\n  promo " gives
        // two rules, "spam" and "promo".
        for (String line : patternInput.getText().toString().split("\n")) {
            String pattern = line.trim();
            if (pattern.isEmpty()) {
                continue;
            }
            FilterConfig.RuleEntry rule = new FilterConfig.RuleEntry();
            // A random UUID per rule keeps ids unique, and the evaluator reports this id.
            rule.id = UUID.randomUUID().toString();
            rule.pattern = pattern;
            // An out-of-range selection, such as -1 when nothing is picked, falls back to TEXT.
            rule.target = target >= 0 && target < targets.length ? targets[target] : FilterConfig.RuleTarget.TEXT;
            // Selector index 1 means REGEX and any other index KEYWORD.
            rule.mode = modeSelector.selected == 1 ? FilterConfig.RuleMode.REGEX : FilterConfig.RuleMode.KEYWORD;
            rules.add(rule);
        }
        FilterConfig updated = RuleEditor.withRules(store.config, panel.chatId, panel.showingExcluded, rules);
        // Any answer but Boolean.TRUE, null included, keeps the old config and leaves the dialog
        // open.
        if (Boolean.TRUE.equals(panel.panelListener.apply(updated))) {
            store.config = updated;
            ((Dialog) dialog.primary).dismiss();
            panel.refresh();
        }
    }
}
