/*
 * Edits either the rule list or the exclusion list of the global scope or of one chat. rulesFor
 * reads the current list, withRuleAt makes an editable copy and applies one change, and withRules
 * writes the list into config.copy() rather than into the config argument, then normalizes it. A
 * dialog id of 0 selects the global lists, and any other id selects that chat.
 */
package com.pellarix.gramsieve.core;

import com.pellarix.gramsieve.internal.FailureHelper;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RuleEditor {

    public static FilterConfig withRuleAt(
            FilterConfig config,
            long targetDialogId,
            boolean exclusion,
            int index,
            FilterConfig.RuleEntry replacement) {
        // rulesFor may return the config's own list or an immutable empty list, so the list is
        // copied before it is edited.
        ArrayList<FilterConfig.RuleEntry> rules = new ArrayList<FilterConfig.RuleEntry>(
                rulesFor(config, targetDialogId, exclusion));
        // The index may equal the list size, which appends the replacement; a negative or larger
        // index is rejected.
        if (index < 0 || index > rules.size()) {
            FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(-8001232765908828249L, 6606934750229656295L));
            return null;
        }
        // A null replacement deletes the entry at the index.
        if (replacement == null) {
            rules.remove(index);
        } else if (index == rules.size()) {
            rules.add(replacement);
        } else {
            rules.set(index, replacement);
        }
        return withRules(config, targetDialogId, exclusion, rules);
    }

    public static FilterConfig withRules(
            FilterConfig config,
            long targetDialogId,
            boolean exclusion,
            ArrayList<FilterConfig.RuleEntry> rules) {
        FilterConfig updated = config.copy();
        ArrayList<FilterConfig.RuleEntry> stored = new ArrayList<FilterConfig.RuleEntry>();
        for (FilterConfig.RuleEntry rule : rules) {
            stored.add(rule.copy());
        }
        if (targetDialogId == 0L) {
            if (exclusion) {
                updated.globalExclusions = stored;
            } else {
                updated.globalRules = stored;
            }
        } else {
            FilterConfig.ChatRule chat = updated.getOrCreateChat(targetDialogId);
            if (exclusion) {
                chat.exclusions = stored;
            } else {
                chat.rules = stored;
            }
            // A chat whose isEmpty() is true after the update is removed from chatRules under the
            // id's decimal text, so 12345 is removed under "12345".
            if (chat.isEmpty()) {
                updated.chatRules.remove(Long.toString(targetDialogId));
            }
        }
        updated.normalize();
        return updated;
    }

    public static List<FilterConfig.RuleEntry> rulesFor(
            FilterConfig config, long targetDialogId, boolean exclusion) {
        if (targetDialogId == 0L) {
            return exclusion ? config.globalExclusions : config.globalRules;
        }
        FilterConfig.ChatRule chat = config.findChat(targetDialogId);
        if (chat == null) {
            return Collections.emptyList();
        }
        return exclusion ? chat.exclusions : chat.rules;
    }

}
