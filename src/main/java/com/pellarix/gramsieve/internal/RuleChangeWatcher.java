/*
 * On every run, copies the dialog's pattern, target, mode and case choice into the shared entry
 * and compiles the pattern when it is a regex. A passing rule goes into the panel's FilterStore
 * config at editingIndex[0], or after the last rule when that index is negative. editingIndex is a
 * one-element array shared with the dialog, so once a rule is stored, later runs overwrite that
 * same slot.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleEditor;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Saves the rule being edited after each change in the rule dialog. A new rule is stored once its
 * pattern is not blank and then edited in place; a regex that does not compile is not saved and
 * the mode help text is dimmed until it does.
 */
public final class RuleChangeWatcher implements Runnable {
    public final FilterPanel2 panel;
    public final EditText patternField;
    public final TextView modeHelp;
    public final FilterConfig.RuleEntry entry;
    public final FilterConfig.RuleTarget[] targets;
    public final ChoiceSelector targetSelector;
    public final ChoiceSelector modeSelector;
    public final Switch caseSwitch;
    public final int[] editingIndex;
    public final boolean exclusionList;
    public final LogPipeline dialog;

    public RuleChangeWatcher(FilterPanel2 panel, EditText patternField, TextView modeHelp,
            FilterConfig.RuleEntry entry, FilterConfig.RuleTarget[] targets, ChoiceSelector targetSelector,
            ChoiceSelector modeSelector, Switch caseSwitch, int[] editingIndex, boolean exclusionList,
            LogPipeline dialog) {
        this.panel = panel;
        this.patternField = patternField;
        this.modeHelp = modeHelp;
        this.entry = entry;
        this.targets = targets;
        this.targetSelector = targetSelector;
        this.modeSelector = modeSelector;
        this.caseSwitch = caseSwitch;
        this.editingIndex = editingIndex;
        this.exclusionList = exclusionList;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        entry.pattern = patternField.getText().toString();
        int target = targetSelector.selected;
        // An out-of-range selection, such as a negative one, keeps the entry's previous target.
        if (target >= 0 && target < targets.length) {
            entry.target = targets[target];
        }
        // Only selector index 1 means regex; every other index falls back to keyword.
        entry.mode = modeSelector.selected == 1 ? FilterConfig.RuleMode.REGEX : FilterConfig.RuleMode.KEYWORD;
        entry.caseSensitive = caseSwitch.isChecked();
        boolean valid = true;
        if (entry.mode == FilterConfig.RuleMode.REGEX) {
            try {
                Pattern.compile(entry.pattern);
            } catch (PatternSyntaxException e) {
                valid = false;
            }
        }
        modeHelp.setAlpha(valid ? 1.0f : 0.5f);
        // A rule that is already stored is still saved when its pattern turns blank; only a rule
        // not yet stored waits for non-blank text.
        if (!valid || (editingIndex[0] < 0 && entry.pattern.trim().isEmpty())) {
            return;
        }
        FilterStore store = (FilterStore) panel.configHolder.source;
        // For a new rule the index is the current list size, one past the last rule: with 3 rules
        // it is 3, and editingIndex becomes 3 once the rule is accepted.
        int index = editingIndex[0] < 0
                ? RuleEditor.rulesFor(store.config, panel.chatId, exclusionList).size()
                : editingIndex[0];
        // A copy is stored rather than entry itself, because this watcher keeps changing entry on
        // every run.
        FilterConfig updated = RuleEditor.withRuleAt(store.config, panel.chatId, exclusionList, index, entry.copy());
        // Only a Boolean.TRUE result commits; false or null leaves store.config and editingIndex
        // as they were, so the next run tries the same slot again.
        if (Boolean.TRUE.equals(panel.panelListener.apply(updated))) {
            store.config = updated;
            editingIndex[0] = index;
            // The rule now exists, so it can be deleted.
            ((View) dialog.tertiary).setVisibility(View.VISIBLE);
        }
    }
}
