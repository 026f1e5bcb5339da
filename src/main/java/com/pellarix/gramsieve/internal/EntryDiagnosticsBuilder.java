/*
 * Builds a diagnostics report for the module by combining a Bundle returned from a content
 * provider call, JSON receipt files read from a no-backup directory, and package manager queries.
 * buildReport first collects candidate packages into an insertion-ordered map: three fixed names,
 * then packages named by receipts, patched launcher apps and patched packages from the provider's
 * scope list. It then inspects each one into an AppDiagnostics entry and a text section.
 * describeReceipt and lastEventValue turn a receipt's event strings into labelled lines through
 * appendEntryLine.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AtomicFile;

import com.pellarix.gramsieve.R;
import com.pellarix.gramsieve.diagnostics.EntryDiagnosticsProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EntryDiagnosticsBuilder {
    /**
     * Builds are held in the same "versionName (longVersionCode)" form that buildReport composes,
     * so membership is a plain string match.
     */
    public static final Set<String> messengerBuilds = Set.of(
            "13.4.2 (73941)",
            "13.4.1 (73821)"
    );

    public static final Set<String> webBuilds = Set.of(
            "13.4.2 (73949)",
            "13.4.1 (73829)"
    );

    /**
     * An empty value is replaced by the not-seen string, so every line shows something; a null
     * value would throw on isEmpty.
     */
    public static void appendEntryLine(Context context, StringBuilder builder, int labelRes, String value) {
        if (value.isEmpty()) {
            value = context.getString(R.string.entry_diagnostics_not_seen);
        }
        builder.append('\n').append(context.getString(labelRes, value));
    }

    /**
     * The two fixed package names always get fixed strings whatever their label; for other
     * packages, label X with patcher Y gives "X · Y", and an empty patcher gives just X.
     */
    public static String resolveDisplayName(Context context, String packageName, String label, String patcher) {
        if ("org.telegram.messenger".equals(packageName)) {
            return context.getString(R.string.entry_diagnostics_play);
        }
        if ("org.telegram.messenger.web".equals(packageName)) {
            return context.getString(R.string.entry_diagnostics_web);
        }
        return patcher.isEmpty() ? label : label + " · " + patcher;
    }

    public static DiagnosticsReport buildReport(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Bundle framework = null;
        Uri artifactAuthority = Uri.parse("content://com.pellarix.gramsieve.config");
        // try-with-resources closes the client; a null client leaves framework null, while a
        // remote or runtime failure gives a Bundle flagged unavailable that has no name, so the
        // framework is later reported as unavailable.
        try (var client = context.getContentResolver()
                .acquireUnstableContentProviderClient(artifactAuthority)) {
            framework = client == null
                    ? null
                    : client.call("getEntryFramework", null, null);
        } catch (RemoteException | RuntimeException ignored) {
            framework = new Bundle();
            framework.putBoolean("unavailable", true);
        }
        // Bundle.EMPTY lets the later getString and getStringArrayList calls run without null
        // checks.
        if (framework == null) {
            framework = Bundle.EMPTY;
        }

        // Insertion order sets the report order: the three fixed packages always come first, and a
        // null value means no receipt has been matched yet.
        var diagnostics = new LinkedHashMap<String, JSONObject>();
        diagnostics.put("org.telegram.messenger", null);
        diagnostics.put("org.telegram.messenger.web", null);
        diagnostics.put("org.telegram.messenger.beta", null);
        var receipts = new ArrayList<JSONObject>();
        // Listing and reading run under the lock on the EntryDiagnosticsProvider class, so they
        // cannot overlap with any other code that synchronizes on it.
        synchronized (EntryDiagnosticsProvider.class) {
            var directory = new File(context.getNoBackupFilesDir(), "entry-diagnostics");
            var files = directory.listFiles(new JsonFileFilter());
            // listFiles returns null when the directory is missing or unreadable; an empty array
            // keeps the loop uniform.
            if (files == null) {
                files = new File[0];
            }
            // Newest first by modification time, so the putIfAbsent loop below keeps the most
            // recent receipt for each package.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (var file : files) {
                // Size is checked before reading and again on the bytes actually read, because the
                // file can change between the two steps.
                if (file.length() > 393216L) {
                    continue;
                }
                try {
                    byte[] data = Files.readAllBytes(file.toPath());
                    if (data.length > 393216) {
                        continue;
                    }
                    var receipt = new JSONObject(new String(data, StandardCharsets.UTF_8));
                    // Receipts without a package key are dropped, and unreadable or malformed
                    // files are skipped silently.
                    if (receipt.has("package")) {
                        receipts.add(receipt);
                    }
                } catch (IOException | JSONException ignored) {
                }
            }
        }
        for (var receipt : receipts) {
            // putIfAbsent also replaces the null placeholders of the fixed packages, and because
            // the receipts are in newest-first order, the first receipt seen for a package wins.
            diagnostics.putIfAbsent(receipt.optString("package"), receipt);
        }
        var launchIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (var resolved : packageManager.queryIntentActivities(launchIntent, 0)) {
            var activity = resolved.activityInfo;
            if (activity == null || activity.applicationInfo == null) {
                continue;
            }
            var packageName = activity.packageName;
            var activityName = activity.name;
            // A package is skipped if it is already known or its launcher activity class lacks the
            // expected prefix; otherwise it is added only when detectPatcher finds something in
            // its APK path.
            if (diagnostics.containsKey(packageName)
                    || activityName == null
                    || !activityName.startsWith("org.telegram.")) {
                continue;
            }
            if (!EntryDiagnosticsProvider.detectPatcher(resolved.activityInfo.applicationInfo.sourceDir).isEmpty()) {
                diagnostics.put(packageName, null);
            }
        }
        // Scope packages are added only if patched; uninstalled names and lookup errors are
        // ignored.
        var packageScope = framework.getStringArrayList("scope");
        if (packageScope != null) {
            for (var packageName : packageScope) {
                if (diagnostics.containsKey(packageName)) {
                    continue;
                }
                try {
                    if (!EntryDiagnosticsProvider.detectPatcher(packageManager.getApplicationInfo(packageName, 0).sourceDir).isEmpty()) {
                        diagnostics.put(packageName, null);
                    }
                } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
                }
            }
        }

        // This is the module's own last update time; it stays 0 if the lookup fails, so any
        // receipt's started time then passes the freshness test.
        long updatedAt = 0;
        try {
            updatedAt = packageManager.getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        var startup = "";
        try {
            File start = new AtomicFile(new File(context.getNoBackupFilesDir(),
                    "diagnostics-module-startup.txt")).getBaseFile();
            // A missing file has length 0 and passes this check, but then readAllBytes throws
            // IOException and startup stays empty.
            if (start.length() <= 2800) {
                startup = new String(Files.readAllBytes(start.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException ignored) {
        }
        String frameworkText;
        var frameworkName = framework.getString("name", "");
        // An empty name, including the unavailable Bundle, selects the unavailable text;
        // getInt("api") yields 0 when the key is absent.
        if (frameworkName.isEmpty()) {
            frameworkText = context.getString(R.string.entry_diagnostics_framework_unavailable);
        } else {
            frameworkText = context.getString(R.string.entry_diagnostics_framework_value,
                    frameworkName,
                    framework.getString("version", ""),
                    framework.getInt("api"));
        }
        var apps = new ArrayList<AppDiagnostics>();
        var report = new StringBuilder("GramSieve entry diagnostics\ntime=")
                .append(new Date())
                .append("\nmodule=13.4.2/93")
                .append("\nandroid=").append(Build.VERSION.RELEASE)
                .append(" sdk=").append(Build.VERSION.SDK_INT)
                .append("\ndevice=").append(Build.MANUFACTURER)
                .append(' ').append(Build.MODEL)
                .append("\nmoduleStartup=").append(startup)
                .append('\n').append(frameworkText).append('\n');
        for (var entry : diagnostics.entrySet()) {
            var packageName = entry.getKey();
            var receipt = entry.getValue();
            // Packages that are not fixed, for example patched copies, are shown with every
            // accepted build.
            var expectedBuild = "org.telegram.messenger".equals(packageName)
                    ? "13.4.2 (73941) / 13.4.1 (73821)"
                    : "org.telegram.messenger.web".equals(packageName)
                    ? "13.4.2 (73949) / 13.4.1 (73829)"
                    : "13.4.2 (73941) / 13.4.1 (73821) / 13.4.2 (73949) / 13.4.1 (73829)";
            try {
                // NameNotFoundException for an uninstalled package jumps past this block to the
                // placeholder branch.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                var patcher = packageInfo.applicationInfo == null
                        ? ""
                        : EntryDiagnosticsProvider.detectPatcher(packageInfo.applicationInfo.sourceDir);
                String label;
                var applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo == null) {
                    label = packageName;
                } else {
                    label = packageManager.getApplicationLabel(applicationInfo).toString();
                }
                String displayName = resolveDisplayName(context, packageName, label, patcher);
                var build = packageInfo.versionName + " (" + packageInfo.getLongVersionCode() + ")";
                // Each fixed package is checked only against its own set; for example, the
                // messenger package at "13.4.2 (73949)" is not baseline, although any other
                // package with that build would be.
                boolean expectedBaseline = "org.telegram.messenger".equals(packageName)
                        ? messengerBuilds.contains(build)
                        : "org.telegram.messenger.web".equals(packageName)
                        ? webBuilds.contains(build)
                        : messengerBuilds.contains(build) || webBuilds.contains(build);
                // inScope is computed only for unpatched packages when a scope list exists; null
                // suppresses the scope line below.
                Boolean inScope = patcher.isEmpty() && packageScope != null
                        ? packageScope.contains(packageName)
                        : null;
                boolean installActivity = packageManager.getLaunchIntentForPackage(packageName) != null;
                // A receipt is fresh only when its installedAt equals the package's
                // lastUpdateTime, it started at or after this module's update, and it came from
                // module version 93; a reinstall of the target app fails the first test.
                boolean freshReceipt = receipt != null
                        && receipt.optLong("installedAt") == packageInfo.lastUpdateTime
                        && receipt.optLong("started") >= updatedAt
                        && receipt.optInt("moduleVersion") == 93;
                String parsed = describeReceipt(context, receipt, freshReceipt);
                var app = new AppDiagnostics(packageName, displayName, build,
                        expectedBuild, expectedBaseline, patcher, inScope,
                        installActivity, receipt != null, freshReceipt, parsed);
                apps.add(app);
                report.append('\n').append(packageName).append("  ").append(build).append('\n');
                if (!patcher.isEmpty()) {
                    report.append(context.getString(R.string.entry_diagnostics_patch, patcher)).append('\n');
                } else if (inScope != null) {
                    report.append(context.getString(inScope
                            ? R.string.entry_diagnostics_in_scope
                            : R.string.entry_diagnostics_out_of_scope)).append('\n');
                }
                report.append(parsed).append('\n');
                if (receipt != null) {
                    JSONArray events = receipt.optJSONArray("events");
                    if (events != null) {
                        for (int i = 0; i < events.length(); i++) {
                            report.append(events.optString(i)).append('\n');
                        }
                    }
                }
                // On success this skips the placeholder code, which runs only after an exception.
                continue;
            } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            }
            // Official builds that could not be inspected still get a placeholder entry.
            if ("org.telegram.messenger".equals(packageName)
                    || "org.telegram.messenger.web".equals(packageName)) {
                // Only the two fixed packages get a placeholder entry, with a null build; the beta
                // package and any others are left out when they cannot be inspected.
                String placeholder = "org.telegram.messenger".equals(packageName)
                        ? context.getString(R.string.entry_diagnostics_play)
                        : context.getString(R.string.entry_diagnostics_web);
                apps.add(new AppDiagnostics(packageName, placeholder, null, expectedBuild, false,
                        "", null, false, false, false, ""));
            }
        }
        report.append("\n--- GramSieve module log ---\n");
        var moduleLog = framework.getString("log", "");
        // An empty or missing log is shown as "(unavailable)" so the section is never blank.
        if (TextUtils.isEmpty(moduleLog)) {
            moduleLog = "(unavailable)";
        }
        report.append(moduleLog);
        return new DiagnosticsReport(apps, frameworkText, startup, report.toString());
    }

    /**
     * A null receipt gives a single no-receipt line. Otherwise the received time is formatted in
     * the default locale, a stale line is added when not fresh, five status lines always follow,
     * and the welcome line appears only when such an event exists.
     */
    public static String describeReceipt(Context context, JSONObject receipt, boolean fresh) {
        if (receipt == null) {
            return context.getString(R.string.entry_diagnostics_no_receipt);
        }
        var builder = new StringBuilder()
                .append(context.getString(R.string.entry_diagnostics_receipt,
                        DateFormat.getDateTimeInstance().format(new Date(receipt.optLong("received")))));
        if (!fresh) {
            builder.append('\n').append(context.getString(R.string.entry_diagnostics_stale));
        }
        var events = receipt.optJSONArray("events");
        appendEntryLine(context, builder, R.string.entry_diagnostics_host_framework,
                lastEventValue(events, "Framework "));
        appendEntryLine(context, builder, R.string.entry_diagnostics_protection,
                lastEventValue(events, "ProtectionInit "));
        appendEntryLine(context, builder, R.string.entry_diagnostics_mapping,
                lastEventValue(events, "Mapping "));
        appendEntryLine(context, builder, R.string.entry_diagnostics_hook,
                lastEventValue(events, "HookInstall "));
        appendEntryLine(context, builder, R.string.entry_diagnostics_settings,
                lastEventValue(events, "Settings "));
        var welcome = lastEventValue(events, "Welcome ");
        if (!welcome.isEmpty()) {
            appendEntryLine(context, builder, R.string.entry_diagnostics_welcome, welcome);
        }
        return builder.toString();
    }

    /**
     * Scans from the end so the latest matching event wins; for example, events ["Mapping a",
     * "Mapping b"] with the prefix "Mapping " return "b". Returns empty for null events or no
     * match.
     */
    public static String lastEventValue(JSONArray events, String prefix) {
        if (events != null) {
            for (int i = events.length() - 1; i >= 0; i--) {
                var value = events.optString(i);
                if (value.startsWith(prefix)) {
                    return value.substring(prefix.length());
                }
            }
        }
        return "";
    }

}
