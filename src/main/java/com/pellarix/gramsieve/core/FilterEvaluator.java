/*
 * Decides one message by trying candidate exclusions and then candidate rules, taking the first
 * enabled one that matches. Candidates are global entries followed by the entries of the message's
 * chat, but only when that chat has an enabled ChatRule, so global entries are tried first and
 * their ids are the ones reported. matches picks which message fields to test from the rule's
 * target, and matchesText does the keyword or regex test on each field. The class keeps no state
 * between calls.
 */
package com.pellarix.gramsieve.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Decides one message against a config. A matching exclusion wins over every rule: the result is
 * then not enabled and flagged (caseSensitive) as excluded. Otherwise the first matching rule
 * gives an enabled result. Either carries the deciding rule's id as pattern and a label of its
 * mode and target.
 */
public final class FilterEvaluator {

    /**
     * A null config, a null message or a disabled config all give the default settings, as does a
     * message that nothing matches.
     */
    public FilterSettings evaluate(FilterConfig config, DialogMessage message) {
        if (config == null || message == null || !config.enabled) {
            return FilterSettings.defaults();
        }
        // New lists, so that adding the chat's entries leaves the config's own lists unchanged;
        // the global lists must be non-null, as normalize leaves them.
        ArrayList<FilterConfig.RuleEntry> exclusions = new ArrayList<>(config.globalExclusions);
        ArrayList<FilterConfig.RuleEntry> rules = new ArrayList<>(config.globalRules);
        FilterConfig.ChatRule chat = config.findChat(message.dialogId);
        if (chat != null && chat.enabled) {
            exclusions.addAll(chat.exclusions);
            rules.addAll(chat.rules);
        }
        // Defaults to HIDE, as normalize does.
        FilterConfig.Action action = config.action == null ? FilterConfig.Action.HIDE : config.action;
        FilterConfig.RuleEntry exclusion = firstMatch(exclusions, message);
        if (exclusion != null) {
            // The exclusion's id and label are reported, and no rule is tested at all.
            return new FilterSettings(false, true, action, exclusion.id, label(exclusion));
        }
        FilterConfig.RuleEntry rule = firstMatch(rules, message);
        if (rule != null) {
            return new FilterSettings(true, false, action, rule.id, label(rule));
        }
        return FilterSettings.defaults();
    }

    /**
     * Null and disabled entries are skipped; list order decides which entry is reported when
     * several match.
     */
    static FilterConfig.RuleEntry firstMatch(List<FilterConfig.RuleEntry> rules, DialogMessage message) {
        for (FilterConfig.RuleEntry rule : rules) {
            if (rule != null && rule.enabled && matches(rule, message)) {
                return rule;
            }
        }
        return null;
    }

    static boolean matches(FilterConfig.RuleEntry rule, DialogMessage message) {
        // A null target counts as ANY.
        FilterConfig.RuleTarget target = rule.target == null ? FilterConfig.RuleTarget.ANY : rule.target;
        switch (target) {
            case TEXT:
                return matchesText(rule, message.text);
            case CAPTION:
                return matchesText(rule, message.caption);
            case BUTTONS:
                return matchesText(rule, message.buttonText);
            case SENDER:
                return matchesText(rule, message.senderName);
            case CHAT:
                return matchesText(rule, message.chatName);
            default:
                return matchesText(rule, message.text)
                        || matchesText(rule, message.caption)
                        || matchesText(rule, message.buttonText)
                        || matchesText(rule, message.senderName)
                        || matchesText(rule, message.chatName);
        }
    }

    /**
     * A blank pattern never matches, and neither does an invalid regular expression.
     */
    static boolean matchesText(FilterConfig.RuleEntry rule, String text) {
        // Trimmed again because entries need not have been sanitized.
        String pattern = rule.pattern == null ? "" : rule.pattern.trim();
        if (text == null || pattern.isEmpty()) {
            return false;
        }
        if (rule.mode == FilterConfig.RuleMode.REGEX) {
            try {
                // UNICODE_CASE extends the case folding to non-ASCII letters; find matches
                // anywhere, e.g. "sp.m" finds "spam" in "big spam sale". The pattern is compiled
                // on every call.
                int flags = rule.caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
                return Pattern.compile(pattern, flags).matcher(text).find();
            } catch (PatternSyntaxException invalid) {
                return false;
            }
        }
        // Plain substring test; without case sensitivity both sides are lowercased with
        // Locale.ROOT, e.g. "Sale" matches "BIG SALE today".
        return rule.caseSensitive
                ? text.contains(pattern)
                : text.toLowerCase(Locale.ROOT).contains(pattern.toLowerCase(Locale.ROOT));
    }

    static String label(FilterConfig.RuleEntry rule) {
        // E.g. "regex:caption"; mode and target must be non-null, as sanitize leaves them.
        return rule.mode.name().toLowerCase(Locale.ROOT) + ":" + rule.target.name().toLowerCase(Locale.ROOT);
    }
}
