/*
 * Robolectric tests that drive ConfigContentProvider through its call method, each with a fresh
 * provider and Bundles built by hand. They check that a saved config comes back unchanged from the
 * serving call, and that a null account entry is dropped on save. They also check that a recorded
 * diagnostic reaches the log tail once the log pipeline has flushed, and that match events are
 * served newest first with a running count. Every call name and Bundle key comes from
 * NativeBridge.text, so the setup method must run before each test.
 */
package com.pellarix.gramsieve.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleFactory;
import com.pellarix.gramsieve.internal.ConfigParser;
import com.pellarix.gramsieve.internal.DiagnosticRecord;
import com.pellarix.gramsieve.internal.FilterEventRecord;
import com.pellarix.gramsieve.internal.GramLog;
import com.pellarix.gramsieve.internal.SettingsStore;
import com.pellarix.gramsieve.internal.SnapshotState2;
import com.pellarix.gramsieve.internal.TypeToken;
import com.pellarix.gramsieve.protection.NativeBridge;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigContentProviderTest {
    @Before
    public void runtimeStands() {
        // The native library is loaded and NativeBridge.initialized is set before any test calls
        // NativeBridge.text.
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    @Test
    public void savesTheConfigAndServesWhatStorageHolds() {
        ConfigContentProvider provider = Robolectric.setupContentProvider(ConfigContentProvider.class);
        String configKey = NativeBridge.text(4300195033057666324L, -6584412236747148179L);
        FilterConfig config = new FilterConfig();
        config.globalRules.add(RuleFactory.newRule("r1", FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.ANY, "spam"));
        Bundle edit = new Bundle();
        edit.putString(configKey, ConfigParser.toJson(config));

        // The first call carries the config JSON under configKey; the second passes no extras, and
        // its reply is what the asserts read.
        Bundle saved = provider.call(NativeBridge.text(1294391704951184814L, -5838791612783148260L), null, edit);
        Bundle served = provider.call(NativeBridge.text(4455487061280932898L, 6730367812378459072L), null, null);

        FilterConfig read = ConfigParser.fromJson(served.getString(configKey));
        assertEquals("r1", read.globalRules.get(0).id);
        // The serving reply also holds a long above zero under a key of its own.
        assertTrue(served.getLong(NativeBridge.text(883636742447818665L, 4975972485101168050L)) > 0L);
        // The config JSON in the save reply must match, string for string, the JSON the serving
        // call returns.
        assertEquals(saved.getString(configKey), served.getString(configKey));
    }

    @Test
    public void aStoredAccountRuleThatIsNullIsDroppedOnSave() {
        ConfigContentProvider provider = Robolectric.setupContentProvider(ConfigContentProvider.class);
        String configKey = NativeBridge.text(4300195033057666324L, -6584412236747148179L);
        Bundle edit = new Bundle();
        // Account "1" maps to null and "2" to an empty object; after the save only "2" remains, so
        // the map has size 1.
        edit.putString(configKey, "{\"search\":{\"accounts\":{\"1\":null,\"2\":{}}}}");

        Bundle saved = provider.call(NativeBridge.text(1294391704951184814L, -5838791612783148260L), null, edit);

        FilterConfig read = ConfigParser.fromJson(saved.getString(configKey));
        assertEquals(1, read.search.accounts.size());
        assertTrue(read.search.accounts.containsKey("2"));
    }

    @Test
    public void aRecordedLogEntryIsReadBackFromTheLogTail() throws Exception {
        ConfigContentProvider provider = Robolectric.setupContentProvider(ConfigContentProvider.class);
        DiagnosticRecord record = new DiagnosticRecord();
        record.level = "WARN";
        record.category = "filter";
        record.tag = "decision";
        record.message = "hidden message 42";
        Bundle report = new Bundle();
        // The record goes in as Gson JSON under the report key of the recording call.
        report.putString(NativeBridge.text(-7063413237350745285L, 6850932659816582868L), new Gson().toJson(record));

        Bundle stored = provider.call(NativeBridge.text(-6536985534093162431L, 3579079161408829769L), null, report);
        // After one recorded entry, the reply's count is 1.
        assertEquals(1, stored.getInt(NativeBridge.text(-1765632404384355755L, -1199965498206295113L)));
        // The log pipeline writes on its own thread; on the main thread awaitFlush only asks for a drain.
        boolean[] flushed = new boolean[1];
        // flushed is an array so the lambda can store the result, and join makes that store
        // visible before the assert reads it.
        Thread waiter = new Thread(() -> flushed[0] = GramLog.awaitFlush(5000));
        waiter.start();
        waiter.join();
        assertTrue(flushed[0]);

        // The tail is read only after the flush and must contain the record's message text.
        Bundle tail = provider.call(NativeBridge.text(6049806646133674759L, -4957934528981409906L), null, null);
        assertTrue(tail.getString(NativeBridge.text(-5819203598307832342L, -3849613701579306823L)).contains("hidden message 42"));
    }

    @Test
    public void matchEventsAreKeptNewestFirstAndServed() {
        ConfigContentProvider provider = Robolectric.setupContentProvider(ConfigContentProvider.class);
        String record = NativeBridge.text(-3954801098212040956L, -2109527566315227726L);
        String countKey = NativeBridge.text(6412006737534927757L, 7257619249530900165L);
        // Events for message ids 1 and 2 in dialog 7 are recorded in turn; each reply's count
        // equals the id, so the count goes 1, then 2.
        for (long messageId = 1L; messageId <= 2L; messageId++) {
            FilterEventRecord event = new FilterEventRecord();
            event.dialogId = 7L;
            event.messageId = messageId;
            event.action = "HIDE";
            Bundle report = new Bundle();
            report.putString(NativeBridge.text(2930315476181798998L, -2054716078100188976L), SettingsStore.gson.toJson(event));
            assertEquals((int) messageId, provider.call(record, null, report).getInt(countKey));
        }

        Bundle served = provider.call(NativeBridge.text(-896956894425161406L, 9134569729149935292L), null, null);
        // The served events are parsed from JSON under their own key into a SnapshotState2.
        SnapshotState2 events = SettingsStore.gson.fromJson(
                served.getString(NativeBridge.text(-3717638025282371647L, -7486892131797422975L)), new TypeToken<>(SnapshotState2.class));
        assertEquals(2, served.getInt(countKey));
        // Newest first: the event recorded second (id 2) is at index 0, and the first (id 1) is at
        // index 1 with its HIDE action intact.
        assertEquals(2L, events.entries.get(0).messageId);
        assertEquals(1L, events.entries.get(1).messageId);
        assertEquals("HIDE", events.entries.get(1).action);
    }
}
