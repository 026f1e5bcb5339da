/*
 * Accepts batches of diagnostic events from other apps through call("report") and keeps one JSON
 * log per calling package in no-backup storage. A caller passes only if its package's uid matches
 * the binder caller and it is either a Telegram package according to DiagnosticsLog or an APK that
 * carries NPatch or LSPatch assets. The events are then filtered by prefix, sanitized, merged with
 * the stored log of the same session and written through AtomicFile.
 */
package com.pellarix.gramsieve.diagnostics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.util.AtomicFile;

import com.pellarix.gramsieve.internal.DiagnosticsLog;
import com.pellarix.gramsieve.internal.EventPrefixPredicate;
import com.pellarix.gramsieve.internal.FileTimestampKey;
import com.pellarix.gramsieve.internal.JsonFileFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EntryDiagnosticsProvider extends ContentProvider {

    public static final int UNSET;

    static {
        UNSET = 0;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    /**
     * No table backs this provider: query, getType and insert return null, and delete and update
     * report zero rows.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public final synchronized Bundle call(String method, String arg, Bundle extras) {
        if (!"report".equals(method) || extras == null) return null;
        Context context = getContext();
        String caller = getCallingPackage();
        // The package name later becomes a file name, so it may hold only 1 to 200 letters,
        // digits, underscores or dots, and this keeps slashes out of the path.
        if (context == null || caller == null || !caller.matches("[A-Za-z0-9_.]{1,200}")) return null;
        // The uid is read before clearCallingIdentity, because after that call the Binder reports
        // this process as the caller; the finally block restores the identity.
        int uid = Binder.getCallingUid();
        long identity = Binder.clearCallingIdentity();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(caller, UNSET);
            ApplicationInfo app = info.applicationInfo;
            if (app == null || app.uid != uid) return null;
            String wrapper = detectPatcher(app.sourceDir);
            if (!DiagnosticsLog.isTelegramPackage(caller) && wrapper.isEmpty()) return null;
            ArrayList<String> events = extras.getStringArrayList("events");
            if (events == null || events.isEmpty() || events.size() > 16) return null;
            writeEventLog(context, caller, info, wrapper, extras, events);
            // Bundle.EMPTY is also returned when writeEventLog skips a stale batch or cannot
            // create its directory; every rejection or caught failure returns null.
            return Bundle.EMPTY;
        } catch (PackageManager.NameNotFoundException | IOException | JSONException | RuntimeException ignored) {
            return null;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }

    public static synchronized void writeEventLog(Context context, String caller, PackageInfo info,
                                                  String wrapper, Bundle extras, ArrayList<String> events)
            throws IOException, JSONException {
        File directory = new File(context.getNoBackupFilesDir(), "entry-diagnostics");
        if ((directory.isDirectory() || directory.mkdirs())) {
            File file = new File(directory, caller + ".json");
            // Pruning runs only when a file for a new caller is about to be created.
            if (!file.isFile()) {
                // Keep at most 11 older caller files before a new one is added.
                File[] old = directory.listFiles(new JsonFileFilter());
                if (old == null) old = new File[0];
                if (old.length >= 12) {
                    // The files are sorted ascending by FileTimestampKey(2), so the smallest keys
                    // are deleted first. With 14 files, i runs from 0 to 2 and removes three.
                    Arrays.sort(old, Comparator.comparingLong(new FileTimestampKey(2)));
                    for (int i = 0; i <= old.length - 12; i++) {
                        new AtomicFile(old[i]).delete();
                    }
                }
            }
            AtomicFile atomic = new AtomicFile(file);
            long now = System.currentTimeMillis();
            // When started is missing it falls back to now, and the value is clamped to the range
            // 1 to now, so 0 becomes 1 and a future time becomes now.
            long started = Math.min(now, Math.max(1L, extras.getLong("started", now)));
            JSONObject previous;
            // A file over 384 KiB is not parsed and, like an unreadable or invalid file, is
            // replaced by an empty log.
            if (atomic.getBaseFile().length() > 393216L) {
                previous = new JSONObject();
            } else {
                try {
                    previous = new JSONObject(new String(atomic.readFully(), StandardCharsets.UTF_8));
                } catch (IOException | JSONException ignored) {
                    previous = new JSONObject();
                }
            }
            // A stored session that started later under the same install time means this batch is
            // older, so it is dropped without a write.
            if (previous.optLong("started") > started
                    && previous.optLong("installedAt") == info.lastUpdateTime) {
                return;
            }
            // Stored events carry over only when both the start time and the install time match;
            // otherwise the new batch replaces the log.
            JSONArray old = previous.optLong("started") == started
                    && previous.optLong("installedAt") == info.lastUpdateTime
                    ? previous.optJSONArray("events") : null;
            JSONArray merged = new JSONArray();
            if (old != null) {
                // Keeps the newest old events so that old plus new stays within 240. With 300
                // stored and 10 incoming, copying starts at index 70 and keeps 230.
                for (int i = Math.max(0, old.length() - (240 - events.size()));
                     i < old.length(); i++) {
                    merged.put(old.get(i));
                }
            }
            // Starts from the last kept entry, so a repeat across the boundary between old and new
            // events is also collapsed.
            String last = merged.optString(merged.length() - 1);
            for (String raw : events) {
                // Skips null entries and entries that match neither a DiagnosticsLog prefix nor
                // the Mapping, Settings or Welcome prefixes.
                if (raw == null
                        || (DiagnosticsLog.PREFIXES.stream().noneMatch(new EventPrefixPredicate(raw, 2))
                        && !raw.startsWith("Mapping ")
                        && !raw.startsWith("Settings ")
                        && !raw.startsWith("Welcome "))) continue;
                String event = DiagnosticsLog.sanitize(raw);
                if (!event.equals(last)) {
                    merged.put(event);
                    last = event;
                }
            }
            JSONObject document = new JSONObject()
                    .put("package", caller)
                    .put("wrapper", wrapper)
                    .put("version", info.versionName)
                    .put("build", info.getLongVersionCode())
                    .put("installedAt", info.lastUpdateTime)
                    .put("started", started)
                    .put("received", now)
                    .put("moduleVersion", extras.getInt("moduleVersion"))
                    .put("events", merged);
            // On a write error, failWrite discards the partial data, and the exception goes back
            // to call.
            FileOutputStream stream = atomic.startWrite();
            try {
                stream.write(document.toString().getBytes(StandardCharsets.UTF_8));
                atomic.finishWrite(stream);
            } catch (IOException | RuntimeException e) {
                atomic.failWrite(stream);
                throw e;
            }
        }
    }

    /**
     * NPatch is checked before LSPatch. A null path, an unreadable APK or no match gives no
     * patcher name.
     */
    public static String detectPatcher(String path) {
        if (path == null) return "";
        try (ZipFile apk = new ZipFile(path)) {
            if (hasPatchAssets(apk, "npatch")) return "NPatch";
            if (hasPatchAssets(apk, "lspatch")) return "LSPatch";
        } catch (IOException | RuntimeException ignored) {
        }
        return "";
    }

    public static boolean hasPatchAssets(ZipFile apk, String provider) {
        String prefix = "assets/" + provider + '/';
        ZipEntry origin = apk.getEntry(prefix + "origin.apk");
        String loader = "npatch".equals(provider)
                ? "loader.bin"
                : "loader.dex";
        // All three entries must exist under assets/<provider>/, and origin.apk must report a
        // positive size, so an unknown size of -1 also fails. For example, lspatch needs
        // origin.apk, config.json and loader.dex.
        return origin != null && origin.getSize() > 0
                && apk.getEntry(prefix + "config.json") != null
                && apk.getEntry(prefix + loader) != null;
    }
}
