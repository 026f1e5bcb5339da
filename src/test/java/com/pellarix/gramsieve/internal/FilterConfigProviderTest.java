/*
 * Covers FilterConfigProvider.copyForAccount, which moves the source account's per-chat alert and
 * translation entries and its search account rule under a target account. It also covers the JSON
 * and stream readers, which reject a document with missing fields and input larger than their
 * limit.
 */
package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayInputStream;

public class FilterConfigProviderTest {
    @BeforeClass
    public static void runtimeStands() {
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    private static ChannelAlerts.AlertRule silent() {
        ChannelAlerts.AlertRule rule = new ChannelAlerts.AlertRule();
        rule.mode = ChannelAlerts.RingerMode.SILENT;
        return rule;
    }

    @Test
    public void copyForAccountMovesTheSourceAccountsChatSettingsToTheTarget() {
        FilterConfigProvider source = new FilterConfigProvider();
        // With source account 1, only keys built with keyFor(1, ...) and the search account "1"
        // are moved.
        source.sourceAccount = 1;
        source.config = new FilterConfig();
        source.config.channelAlerts.dialogs.put(ChannelAlerts.keyFor(1, -100L), silent());
        source.config.translation.dialogs.put(ChannelAlerts.keyFor(1, -100L), new TranslationTable.TranslationEntry());
        source.config.search.accounts.put("1", new AccountFilters.AccountRule());
        FilterConfig target = new FilterConfig();
        // The target starts with entries of its own for account 2 and one entry for account 3.
        target.channelAlerts.dialogs.put(ChannelAlerts.keyFor(2, -5L), silent());
        target.channelAlerts.dialogs.put(ChannelAlerts.keyFor(3, -7L), silent());
        target.translation.dialogs.put(ChannelAlerts.keyFor(2, -5L), new TranslationTable.TranslationEntry());

        // keyFor(1, -100) becomes keyFor(2, -100). In both the alert and translation tables the
        // target's earlier account 2 entries are dropped and the account 3 entry is kept.
        FilterConfig result = source.copyForAccount(2, target);

        assertEquals(ChannelAlerts.RingerMode.SILENT, result.channelAlerts.dialogs.get(ChannelAlerts.keyFor(2, -100L)).mode);
        assertFalse(result.channelAlerts.dialogs.containsKey(ChannelAlerts.keyFor(2, -5L)));
        assertTrue(result.channelAlerts.dialogs.containsKey(ChannelAlerts.keyFor(3, -7L)));
        assertTrue(result.translation.dialogs.containsKey(ChannelAlerts.keyFor(2, -100L)));
        assertFalse(result.translation.dialogs.containsKey(ChannelAlerts.keyFor(2, -5L)));
        assertTrue(result.search.accounts.containsKey("2"));
    }

    @Test
    public void readingRejectsMissingFieldsAndOversizedInput() {
        // An empty JSON object lacks the required fields.
        assertThrows(IllegalArgumentException.class, () -> FilterConfigProvider.fromJson("{}"));
        // 8 * 1024 * 1024 + 1 is 8388609 bytes, one byte past 8 MiB, so readFrom must refuse input
        // of that length.
        byte[] oversized = new byte[8 * 1024 * 1024 + 1];
        assertThrows(IllegalArgumentException.class,
                () -> FilterConfigProvider.readFrom(new ByteArrayInputStream(oversized)));
    }
}
