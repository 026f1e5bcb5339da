/*
 * Holds two rule lists for a dialog, plus static helpers that copy such lists and compare them
 * entry by entry.
 */
package com.pellarix.gramsieve.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RuleLists {
    public long dialogId;
    public long revision;
    public ArrayList<FilterConfig.RuleEntry> rules;
    public ArrayList<FilterConfig.RuleEntry> savedRules;
    public Object state;

    /**
     * Null entries stay in place, so positions stay aligned for rulesEqual.
     */
    public static ArrayList<FilterConfig.RuleEntry> copyRules(List<FilterConfig.RuleEntry> source) {
        ArrayList<FilterConfig.RuleEntry> copy = new ArrayList<>(source.size());
        for (FilterConfig.RuleEntry rule : source) {
            copy.add(rule == null ? null : rule.copy());
        }
        return copy;
    }

    /**
     * The lists are equal only when they have the same size and, at each index, both entries are
     * null or both agree on enabled, caseSensitive, target, mode, id and pattern; other fields are
     * ignored. For example, [A, null] equals [A', null] when A' matches A on those six fields, but
     * it does not equal [null, A'].
     */
    public static boolean rulesEqual(ArrayList<FilterConfig.RuleEntry> current, List<FilterConfig.RuleEntry> previous) {
        if (current.size() != previous.size()) return false;
        for (int i = 0; i < current.size(); i++) {
            FilterConfig.RuleEntry a = current.get(i);
            FilterConfig.RuleEntry b = previous.get(i);
            if (a == null || b == null) {
                if (a != b) return false;
                continue;
            }
            if (a.enabled != b.enabled
                    || a.caseSensitive != b.caseSensitive
                    || a.target != b.target
                    || a.mode != b.mode
                    || !Objects.equals(a.id, b.id)
                    || !Objects.equals(a.pattern, b.pattern)) {
                return false;
            }
        }
        return true;
    }
}
