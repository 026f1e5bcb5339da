/*
 * Calls EntryDiagnosticsProvider's report method as an installed client package and reads back
 * what it stored. The events of the string list are filtered, with duplicates and unknown entries
 * dropped, written as JSON under the no-backup files directory, and the call answers Bundle.EMPTY.
 * A caller from another package gets null. EntryDiagnosticsBuilder.buildReport then turns the
 * stored file into a DiagnosticsReport.
 */
package com.pellarix.gramsieve.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Process;

import com.pellarix.gramsieve.internal.AppDiagnostics;
import com.pellarix.gramsieve.internal.DiagnosticsReport;
import com.pellarix.gramsieve.internal.EntryDiagnosticsBuilder;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryDiagnosticsProviderTest {
    /**
     * This runs before every test, and System.loadLibrary ignores a repeated load of the same
     * library in one class loader.
     */
    @Before
    public void runtimeStands() {
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    private static Bundle report(String... events) {
        Bundle extras = new Bundle();
        extras.putStringArrayList("events", new ArrayList<>(List.of(events)));
        return extras;
    }

    /**
     * Installs a package record for the client owned by this process's uid and makes that package
     * the provider's caller. Both tests need this so that their calls count as the client's.
     */
    private static EntryDiagnosticsProvider providerCalledByTheClient(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = "org.telegram.messenger";
        info.versionName = "13.4.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.uid = Process.myUid();
        shadowOf(context.getPackageManager()).installPackage(info);
        EntryDiagnosticsProvider provider = Robolectric.setupContentProvider(EntryDiagnosticsProvider.class);
        shadowOf(provider).setCallingPackage("org.telegram.messenger");
        return provider;
    }

    @Test
    public void storesTheKnownEventsOfAHostReport() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EntryDiagnosticsProvider provider = providerCalledByTheClient(context);

        // Of four events, the duplicate and the unknown one are dropped, which leaves two.
        assertEquals(Bundle.EMPTY, provider.call("report", null,
                report("Framework host 1", "Framework host 1", "unknown event", "HookInstall ok")));
        // The stored file is named after the calling package with .json, inside entry-diagnostics.
        File stored = new File(context.getNoBackupFilesDir(), "entry-diagnostics/org.telegram.messenger.json");
        JSONObject document = new JSONObject(new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
        assertEquals("[\"Framework host 1\",\"HookInstall ok\"]", document.getJSONArray("events").toString());

        // Changing only the calling package is enough to make the same call return null.
        shadowOf(provider).setCallingPackage("com.example.other");
        assertNull(provider.call("report", null, report("Framework host 1")));
    }

    @Test
    public void theDiagnosticsReportShowsTheStoredReceipt() {
        Context context = RuntimeEnvironment.getApplication();
        // A report is stored first, and buildReport is expected to find it and mark the client as
        // having a receipt.
        providerCalledByTheClient(context).call("report", null, report("HookInstall ok"));

        DiagnosticsReport diagnostics = EntryDiagnosticsBuilder.buildReport(context);

        // The test expects the client to be the first app in the report.
        AppDiagnostics client = diagnostics.apps.get(0);
        assertEquals("org.telegram.messenger", client.packageName);
        assertTrue(client.hasReceipt);
        assertTrue(diagnostics.text.contains("HookInstall ok"));
    }
}
