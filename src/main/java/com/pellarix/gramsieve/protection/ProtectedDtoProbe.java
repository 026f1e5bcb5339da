/*
 * Checks that a backup JSON survives a parse, export and reparse through FilterConfigProvider with
 * a fixed set of values intact, and returns the exported JSON when it does.
 */
package com.pellarix.gramsieve.protection;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.internal.FailureHelper;
import com.pellarix.gramsieve.internal.FilterConfigProvider;

public final class ProtectedDtoProbe {
    public static String legacyBackupRoundTrip(String json) {
        FilterConfigProvider parsed = FilterConfigProvider.fromJson(json);
        String exported = parsed.toJson();
        FilterConfigProvider reparsed = FilterConfigProvider.fromJson(exported);
        // The version is checked on the first parse and every other value on the reparsed copy, so
        // each must survive export. The input therefore needs at least one global rule and a chat
        // entry keyed "-100" with at least one rule.
        if (parsed.version != 1
                || reparsed.sourceAccount != 3
                || reparsed.config.action != FilterConfig.Action.COLLAPSE
                || reparsed.config.globalRules.get(0).mode != FilterConfig.RuleMode.REGEX
                || reparsed.config.globalRules.get(0).target
                        != FilterConfig.RuleTarget.CAPTION
                || !"legacy-pattern".equals(reparsed.config.globalRules.get(0).pattern)
                || !"chat-pattern".equals(reparsed.config.chatRules.get("-100").rules.get(0).pattern)
                || !Boolean.TRUE.equals(reparsed.recallOverrides.get(-100L))
                || !Boolean.TRUE.equals(reparsed.proactiveOverrides.get(-200L))) {
            FailureHelper.throwIllegalStateMessage("legacy_backup_json_contract_failed");
        }
        return exported;
    }
}
