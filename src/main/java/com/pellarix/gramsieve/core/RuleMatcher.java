/*
 * Chooses between candidate patterns and finds a rule that duplicates a new one. pickRule keeps
 * the longest pattern that is not blank, and findDuplicate normalizes target, mode, spacing and
 * case on both sides before it compares. The static block compiles four regular expressions when
 * the class loads, so an invalid one makes class initialization fail.
 */
package com.pellarix.gramsieve.core;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class RuleMatcher {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        // Compiled once for validation; the results are not kept.
        Pattern.compile(NativeBridge.text(-7284515103720673914L, 2241200685760591260L));
        Pattern.compile(NativeBridge.text(-3455982070537218632L, -5088209221781525649L));
        Pattern.compile(NativeBridge.text(-6630727489969231791L, 3639917897788461360L));
        Pattern.compile(NativeBridge.text(576753226926461289L, 7091898117388262215L));
    }

    public static TargetPattern pickRule(TargetPattern current, FilterConfig.RuleTarget target, String rawPattern) {
        // trim removes only characters up to U+0020, so the loop still skips other Unicode
        // whitespace; a pattern made only of such characters leaves current unchanged.
        String pattern = rawPattern == null ? "" : rawPattern.trim();
        for (int i = 0, length = pattern.length(); i < length; ) {
            int codePoint = pattern.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                TargetPattern candidate = new TargetPattern(target, pattern);
                // Only a strictly longer pattern wins, counted in UTF-16 units. Against current
                // "spam", " offers " trims to "offers" and replaces it, while "deal" ties at 4 and
                // current is kept.
                return current == null || pattern.length() > current.text.length() ? candidate : current;
            }
            i += Character.charCount(codePoint);
        }
        return current;
    }

    public static FilterConfig.RuleEntry findDuplicate(List<FilterConfig.RuleEntry> rules, FilterConfig.RuleEntry candidate) {
        if (rules == null || candidate == null) return null;
        // A null target counts as ANY and a null mode counts as KEYWORD, on both sides of the
        // comparison.
        FilterConfig.RuleTarget target = candidate.target == null ? FilterConfig.RuleTarget.ANY : candidate.target;
        FilterConfig.RuleMode mode = candidate.mode == null ? FilterConfig.RuleMode.KEYWORD : candidate.mode;
        boolean caseSensitive = candidate.caseSensitive;
        String pattern = candidate.pattern == null ? "" : candidate.pattern.trim();
        // Both texts are lowercased only when the candidate is case-insensitive, and a rule must
        // share that flag. So " Spam " finds a case-insensitive "spam" but not a case-sensitive
        // one.
        if (!caseSensitive) pattern = pattern.toLowerCase(Locale.ROOT);
        for (FilterConfig.RuleEntry rule : rules) {
            if (rule == null) continue;
            FilterConfig.RuleTarget ruleTarget = rule.target == null ? FilterConfig.RuleTarget.ANY : rule.target;
            FilterConfig.RuleMode ruleMode = rule.mode == null ? FilterConfig.RuleMode.KEYWORD : rule.mode;
            String ruleText = rule.pattern == null ? "" : rule.pattern.trim();
            if (!caseSensitive) ruleText = ruleText.toLowerCase(Locale.ROOT);
            if (ruleTarget == target && ruleMode == mode && rule.caseSensitive == caseSensitive
                    && ruleText.equals(pattern)) return rule;
        }
        return null;
    }

}
