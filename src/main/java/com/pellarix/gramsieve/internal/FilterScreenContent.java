package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;

/**
 * Body of two settings sheets. kind 0, the general sheet: the switch that turns the filter on
 * or off. kind 1, the global rules sheet: a switch row per global rule and per global exclusion
 * (pattern, with its target), turning that rule on or off. Each change is handed to
 * onSave as an edited copy of config.
 */
public final class FilterScreenContent implements BinaryFunction {
    public final LabelResolver t;
    public final FilterConfig config;
    public final ConfigConsumer onSave;
    public final MutableValue visible;
    public final int kind;

    public FilterScreenContent(LabelResolver t, FilterConfig config, ConfigConsumer onSave, MutableValue visible, int kind) {
        this.t = t;
        this.config = config;
        this.onSave = onSave;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (kind == 0) {
            String title = t.choose(NativeBridge.text(2136660149241703798L, 5410966111372311459L),
                    NativeBridge.text(-5475400073841129728L, -5236772199255895663L),
                    NativeBridge.text(5690158941546621789L, -3617826345343332049L));
            ObjectIds.switchRow(config.enabled, checked -> {
                FilterConfig updated = config.copy();
                updated.enabled = (Boolean) checked;
                return onSave.invoke(updated);
            }, title, null, null, null, null, null, null, null, false, composer, 0, 0, 16360);
            return Unit.INSTANCE;
        }
        ruleRows(config.globalRules, false, composer);
        ruleRows(config.globalExclusions, true, composer);
        return Unit.INSTANCE;
    }

    /** One switch row per rule of list; exclusions picks which list of the copy is edited. */
    private void ruleRows(ArrayList<FilterConfig.RuleEntry> rules, boolean exclusions, Composer composer) {
        for (int i = 0; i < rules.size(); i++) {
            FilterConfig.RuleEntry rule = rules.get(i);
            int position = i;
            composer.startReplaceGroup(i);
            ObjectIds.switchRow(rule.enabled, checked -> {
                FilterConfig updated = config.copy();
                (exclusions ? updated.globalExclusions : updated.globalRules).get(position).enabled = (Boolean) checked;
                return onSave.invoke(updated);
            }, rule.pattern, null, t.targetLabel(rule.target), null, null, null, null,
                    null, false, composer, 0, 0, 16360);
            composer.endGroup(false);
        }
    }
}
