/*
 * Builds sample objects for rule code: a DialogMessage with fixed ids, a RuleEntry from four
 * values, and a self-test literal taken from NativeBridge.text.
 */
package com.pellarix.gramsieve.core;

import com.pellarix.gramsieve.protection.NativeBridge;

public abstract class RuleFactory {

    /**
     * Only the dialog name and the message text come from the caller; every other argument is
     * fixed.
     */
    public static DialogMessage newSampleEntry(String dialogName, String messageText) {
        return new DialogMessage(
                -1001L,
                42L,
                7L,
                dialogName,
                "",
                messageText,
                NativeBridge.text(6274266969455044504L, -6142781005055887614L),
                NativeBridge.text(2101285274236725571L, -4325084305357883698L),
                false);
    }

    /**
     * Only the id, mode, target and pattern are set; other fields keep the defaults of a new
     * RuleEntry.
     */
    public static FilterConfig.RuleEntry newRule(String id, FilterConfig.RuleMode mode,
            FilterConfig.RuleTarget target, String pattern) {
        FilterConfig.RuleEntry rule = new FilterConfig.RuleEntry();
        rule.id = id;
        rule.mode = mode;
        rule.target = target;
        rule.pattern = pattern;
        return rule;
    }

    public static String capabilitySelfTestLiteral() {
        return NativeBridge.text(2575071107689896121L, -8059294797813580799L);
    }
}
