package com.pellarix.gramsieve.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleFactory;
import com.pellarix.gramsieve.internal.ConfigParser;
import com.pellarix.gramsieve.internal.DiagnosticRecord;
import com.pellarix.gramsieve.internal.GramLog;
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

        Bundle saved = provider.call(NativeBridge.text(1294391704951184814L, -5838791612783148260L), null, edit);
        Bundle served = provider.call(NativeBridge.text(4455487061280932898L, 6730367812378459072L), null, null);

        FilterConfig read = ConfigParser.fromJson(served.getString(configKey));
        assertEquals("r1", read.globalRules.get(0).id);
        assertTrue(served.getLong(NativeBridge.text(883636742447818665L, 4975972485101168050L)) > 0L);
        assertEquals(saved.getString(configKey), served.getString(configKey));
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
        report.putString(NativeBridge.text(-7063413237350745285L, 6850932659816582868L), new Gson().toJson(record));

        Bundle stored = provider.call(NativeBridge.text(-6536985534093162431L, 3579079161408829769L), null, report);
        assertEquals(1, stored.getInt(NativeBridge.text(-1765632404384355755L, -1199965498206295113L)));
        // The log pipeline writes on its own thread; on the main thread awaitFlush only asks for a drain.
        boolean[] flushed = new boolean[1];
        Thread waiter = new Thread(() -> flushed[0] = GramLog.awaitFlush(5000));
        waiter.start();
        waiter.join();
        assertTrue(flushed[0]);

        Bundle tail = provider.call(NativeBridge.text(6049806646133674759L, -4957934528981409906L), null, null);
        assertTrue(tail.getString(NativeBridge.text(-5819203598307832342L, -3849613701579306823L)).contains("hidden message 42"));
    }
}
