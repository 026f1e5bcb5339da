/*
 * Pairs a rule target with the pattern text that pickRule selected.
 */
package com.pellarix.gramsieve.core;

public final class TargetPattern {
    public final FilterConfig.RuleTarget target;

    public final String text;

    public TargetPattern(FilterConfig.RuleTarget target, String text) {
        this.target = target;
        this.text = text;
    }
}
