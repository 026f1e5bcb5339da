package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleEditor;

/**
 * The switch callback of one rule row: hands onConfigChange a copy of config in which the rule
 * at index (in the exclusion or the rule list) is switched on or off.
 */
public final class RuleItemCallback implements ComposeFunction {
    public final FilterConfig.RuleEntry entry;
    public final ComposeFunction onConfigChange;
    public final FilterConfig config;
    public final boolean exclusion;
    public final int index;

    public RuleItemCallback(FilterConfig.RuleEntry entry, ComposeFunction onConfigChange, FilterConfig config, boolean exclusion, int index) {
        this.entry = entry;
        this.onConfigChange = onConfigChange;
        this.config = config;
        this.exclusion = exclusion;
        this.index = index;
    }

    @Override
    public Object invoke(Object checked) {
        FilterConfig.RuleEntry updated = entry.copy();
        updated.enabled = (Boolean) checked;
        onConfigChange.invoke(RuleEditor.withRuleAt(config, 0L, exclusion, index, updated));
        return Unit.INSTANCE;
    }
}
