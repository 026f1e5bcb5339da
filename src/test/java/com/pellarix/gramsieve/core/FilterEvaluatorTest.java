/*
 * Runs FilterEvaluator.evaluate on a FilterConfig and a single DialogMessage and reads the
 * FilterSettings it returns: enabled says whether the message is hidden, and pattern carries the
 * id of the rule that decided it. The cases cover per-chat scoping of rules, a global exclusion
 * overriding a global rule, and a regex rule that respects its target, its case flag and a pattern
 * that does not compile.
 */
package com.pellarix.gramsieve.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pellarix.gramsieve.protection.NativeBridge;

import org.junit.BeforeClass;
import org.junit.Test;

public class FilterEvaluatorTest {
    @BeforeClass
    public static void runtimeStands() {
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    /**
     * Only the dialog id, text and caption vary between cases, and the other constructor values
     * stay fixed.
     */
    private static DialogMessage message(long dialogId, String text, String caption) {
        return new DialogMessage(dialogId, 42L, 7L, text, caption, "", "Sender", "Chat", false);
    }

    @Test
    public void chatRuleHidesMatchingMessageOnlyInItsChat() {
        FilterConfig config = new FilterConfig();
        // The keyword is capitalised while the text is lower case, so a keyword rule from
        // RuleFactory must match here without regard to case.
        config.getOrCreateChat(-100L).rules.add(RuleFactory.newRule("r1", FilterConfig.RuleMode.KEYWORD,
                FilterConfig.RuleTarget.ANY, "Casino"));
        FilterSettings hidden = new FilterEvaluator().evaluate(config, message(-100L, "big casino bonus", ""));
        assertTrue(hidden.enabled);
        assertEquals("r1", hidden.pattern);
        // The same text in dialog -200 is not hidden, because the rule exists only under chat
        // -100.
        assertFalse(new FilterEvaluator().evaluate(config, message(-200L, "big casino bonus", "")).enabled);
    }

    @Test
    public void exclusionOverridesRule() {
        FilterConfig config = new FilterConfig();
        config.globalRules.add(RuleFactory.newRule("r1", FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.ANY, "offer"));
        config.globalExclusions.add(RuleFactory.newRule("x1", FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.ANY, "friend"));
        // The text contains both offer and friend, so the exclusion wins: the message stays
        // visible and the result names x1.
        FilterSettings result = new FilterEvaluator().evaluate(config, message(1L, "offer from a friend", ""));
        assertFalse(result.enabled);
        assertTrue(result.caseSensitive);
        assertEquals("x1", result.pattern);
    }

    @Test
    public void regexHonoursTargetCaseAndSyntax() {
        FilterConfig config = new FilterConfig();
        // The target is TEXT and case sensitivity is on, so only exact-case text in the text field
        // matches. The same words in the caption do not match.
        FilterConfig.RuleEntry rule = RuleFactory.newRule("r1", FilterConfig.RuleMode.REGEX, FilterConfig.RuleTarget.TEXT, "win \\d+");
        rule.caseSensitive = true;
        config.globalRules.add(rule);
        assertTrue(new FilterEvaluator().evaluate(config, message(1L, "win 100", "")).enabled);
        assertFalse(new FilterEvaluator().evaluate(config, message(1L, "WIN 100", "")).enabled);
        assertFalse(new FilterEvaluator().evaluate(config, message(1L, "", "win 100")).enabled);
        // The unclosed group makes the regex invalid, and evaluation then reports no match instead
        // of throwing, even for text that contains those literal characters.
        rule.pattern = "win (";
        assertFalse(new FilterEvaluator().evaluate(config, message(1L, "win (", "")).enabled);
    }
}
