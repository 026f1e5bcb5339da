/*
 * Composes the bulk-add sheet. The text field writes straight into patternsState, and the two chip
 * rows drive targetIndexState and modeIndexState. The button calls addAll, which reads those
 * states when it is tapped, so every new rule gets the target and mode selected at that moment.
 * addAll builds on the config captured at construction and sets neither case sensitivity nor
 * enabled on the new entries.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleEditor;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.List;
import java.util.UUID;

/**
 * Body of the rule editor sheet, which adds several rules at once: a multi-line field with one
 * pattern per line, the target and mode the new rules get, then the add button. Adding appends a
 * rule for each non-blank line to the rules (or exclusions) list, hands the updated config to
 * onConfigChange, clears the field and closes the sheet.
 */
public final class RuleEditorContent implements BinaryFunction {
    public final LabelResolver t;
    public final List targetLabels;
    public final List modeLabels;
    public final MutableValue patternsState;
    public final MutableIntState targetIndexState;
    public final MutableIntState modeIndexState;
    public final List modeValues;
    public final Context context;
    public final List rules;
    public final List targetValues;
    public final ConfigConsumer onConfigChange;
    public final FilterConfig config;
    public final boolean exclusions;
    public final MutableValue visible;

    public RuleEditorContent(LabelResolver t, List targetLabels, List modeLabels, MutableValue patternsState,
            MutableIntState targetIndexState, MutableIntState modeIndexState, List modeValues, Context context, List rules,
            List targetValues, ConfigConsumer onConfigChange, FilterConfig config, boolean exclusions, MutableValue visible) {
        this.t = t;
        this.targetLabels = targetLabels;
        this.modeLabels = modeLabels;
        this.patternsState = patternsState;
        this.targetIndexState = targetIndexState;
        this.modeIndexState = modeIndexState;
        this.modeValues = modeValues;
        this.context = context;
        this.rules = rules;
        this.targetValues = targetValues;
        this.onConfigChange = onConfigChange;
        this.config = config;
        this.exclusions = exclusions;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Each edit replaces patternsState, and the field shows whatever that holder currently
        // has.
        ClassLoaderProbe.TextField((String) patternsState.getValue(), text -> {
            patternsState.setValue(text);
            return Unit.INSTANCE;
        }, androidx.compose.foundation.layout.c.fillMaxWidth, 0L, 0L, 0.0f, null, 0L, 0L, true, false, null,
                new TextStyleDefaults(123), null, false, 8, 3, null, null, null, composer, 384, 12585984, 0);
        RuleListScreen.chipRowFor(targetLabels, targetIndexState, composer);
        RuleListScreen.chipRowFor(modeLabels, modeIndexState, composer);
        // The LabelResolver picks one of three encoded strings; RuleListScreen builds its save
        // label from the same three.
        String addLabel = t.choose(NativeBridge.text(-2081382149565630903L, -857823367063537010L),
                NativeBridge.text(-7675153962843988218L, -351370844139239943L),
                NativeBridge.text(-205641681622250910L, -8563072863008844364L));
        // addAll runs only when the button is tapped, never during composition.
        Checks.Button(addLabel, new ActionProvider() {
            @Override
            public Object invoke() {
                return addAll();
            }
        }, ModifierFactory.create(), false, null, 0.0f, 0.0f, 0.0f, null, composer, 0, 504);
        return Unit.INSTANCE;
    }

    /** Appends a rule per non-blank line, saves, clears the field and closes the sheet. */
    private Object addAll() {
        String text = (String) patternsState.getValue();
        FilterConfig updated = config;
        // Positions start at the current list size and grow only for kept lines: with 2 rules and
        // the lines "a", "", " b ", the rules "a" and "b" go to positions 2 and 3, and the blank
        // line takes no slot.
        int position = rules.size();
        // A null field value is treated as empty text, whose single blank line adds no rule.
        for (String line : (text == null ? "" : text).split("\n")) {
            String pattern = line.trim();
            if (pattern.isEmpty()) {
                continue;
            }
            FilterConfig.RuleEntry entry = new FilterConfig.RuleEntry();
            entry.id = UUID.randomUUID().toString();
            entry.pattern = pattern;
            // The selected indexes are passed to get as they are, with no range check.
            entry.target = (FilterConfig.RuleTarget) targetValues.get(targetIndexState.get());
            entry.mode = (FilterConfig.RuleMode) modeValues.get(modeIndexState.get());
            // 0L goes where RuleChangeWatcher passes panel.chatId. Each call builds on the
            // previous result, so all the lines end up in one config.
            updated = RuleEditor.withRuleAt(updated, 0L, exclusions, position++, entry);
        }
        // This is a reference comparison: when every line is blank, updated is still config and
        // onConfigChange is skipped, but the field is still cleared and the sheet still closed.
        if (updated != config) {
            onConfigChange.invoke(updated);
        }
        patternsState.setValue("");
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
