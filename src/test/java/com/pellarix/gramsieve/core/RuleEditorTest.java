/*
 * Checks that RuleEditor.withRuleAt returns a changed copy of a FilterConfig and leaves its input
 * as it was. An index equal to the list size appends, a lower index replaces, a null rule removes,
 * and an index beyond the end is refused.
 */
package com.pellarix.gramsieve.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pellarix.gramsieve.protection.NativeBridge;

import org.junit.BeforeClass;
import org.junit.Test;

public class RuleEditorTest {
    @BeforeClass
    public static void runtimeStands() {
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    private static FilterConfig.RuleEntry rule(String id) {
        return RuleFactory.newRule(id, FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.ANY, id);
    }

    @Test
    public void appendsReplacesAndRemovesChatRulesOnACopy() {
        FilterConfig original = new FilterConfig();
        // Chat -100 has no rules yet, so index 0 equals the list size and the rule is appended.
        // The original config still has no chat entry afterwards.
        FilterConfig added = RuleEditor.withRuleAt(original, -100L, false, 0, rule("a"));
        assertNull(original.findChat(-100L));
        FilterConfig replaced = RuleEditor.withRuleAt(added, -100L, false, 0, rule("b"));
        assertEquals("a", added.findChat(-100L).rules.get(0).id);
        assertEquals("b", replaced.findChat(-100L).rules.get(0).id);
        // Removing the only rule drops the chat entry itself, and rulesFor then returns an empty
        // list.
        FilterConfig removed = RuleEditor.withRuleAt(replaced, -100L, false, 0, null);
        assertNull(removed.findChat(-100L));
        assertTrue(RuleEditor.rulesFor(removed, -100L, false).isEmpty());
    }

    @Test
    public void rejectsIndexPastTheEnd() {
        // On an empty list the only valid index is 0, the append position, so index 1 lies past
        // the end.
        assertThrows(IllegalArgumentException.class,
                () -> RuleEditor.withRuleAt(new FilterConfig(), 0L, true, 1, rule("a")));
    }
}
