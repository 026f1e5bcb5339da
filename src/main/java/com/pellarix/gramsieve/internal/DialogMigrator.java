package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

import java.util.function.BiConsumer;

/**
 * Moves the source account's per-chat entries to the target account in the result: kind 0 the
 * alert rules, kind 1 the translation entries. Keys of other accounts are skipped.
 */
public final class DialogMigrator implements BiConsumer {
    public final FilterConfigProvider provider;
    public final FilterConfig result;
    public final int targetAccountId;
    public final int kind;

    public DialogMigrator(FilterConfigProvider provider, FilterConfig result, int targetAccountId, int kind) {
        this.provider = provider;
        this.result = result;
        this.targetAccountId = targetAccountId;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj, Object value) {
        String key = (String) obj;
        String sourcePrefix = ChannelAlerts.accountPrefix(provider.sourceAccount);
        if (!key.startsWith(sourcePrefix)) {
            return;
        }
        String targetKey = ChannelAlerts.accountPrefix(targetAccountId) + key.substring(sourcePrefix.length());
        if (kind == 0) {
            result.channelAlerts.dialogs.put(targetKey, value == null ? null : ((ChannelAlerts.AlertRule) value).copy());
        } else {
            result.translation.dialogs.put(targetKey, value == null ? null : ((TranslationTable.TranslationEntry) value).copy());
        }
    }
}
