package com.pellarix.gramsieve.config;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import com.pellarix.gramsieve.GramSieveApplication;
import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.internal.ConfigParser;
import com.pellarix.gramsieve.internal.ContentKind;
import com.pellarix.gramsieve.internal.ContextUtils;
import com.pellarix.gramsieve.internal.DeviceInfoProvider;
import com.pellarix.gramsieve.internal.DiagnosticLog;
import com.pellarix.gramsieve.internal.DiagnosticRecord;
import com.pellarix.gramsieve.internal.DiagnosticStore;
import com.pellarix.gramsieve.internal.ExecutorUtil;
import com.pellarix.gramsieve.internal.FilterEventRecord;
import com.pellarix.gramsieve.internal.GramLog;
import com.pellarix.gramsieve.internal.JsonCodec;
import com.pellarix.gramsieve.internal.LogEvent;
import com.pellarix.gramsieve.internal.LogQueue;
import com.pellarix.gramsieve.internal.ProviderResponder;
import com.pellarix.gramsieve.internal.ServiceHandle;
import com.pellarix.gramsieve.internal.SettingsStore;
import com.pellarix.gramsieve.internal.SnapshotState2;
import com.pellarix.gramsieve.internal.TailResult;
import com.pellarix.gramsieve.internal.TypeToken;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Serves everything through call(). The Uri-based methods return null or 0 and do nothing.
 */
public final class ConfigContentProvider extends ContentProvider {
    public static final Uri CONTENT_URI;

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public final Bundle call(String str, String str2, Bundle bundle) {
        if (NativeBridge.text(6049806646133674759L, -4957934528981409906L).equals(str)) {
            // This method answers only calls from this app's own UID. Any other caller gets a
            // SecurityException.
            if (Binder.getCallingUid() != android.os.Process.myUid()) {
                throw new SecurityException(NativeBridge.text(3649122115302562398L, 741243553982721978L));
            }
            Bundle expectedAppVersion = new Bundle();
            ServiceHandle handle = GramSieveApplication.serviceHandle;
            if (handle != null) {
                try {
                    expectedAppVersion.putString(NativeBridge.text(5025276487205834422L, 2697275807748884575L), handle.getName());
                    expectedAppVersion.putString(NativeBridge.text(3934861639491378488L, -6093661378127914237L), handle.getVersion());
                    expectedAppVersion.putInt(NativeBridge.text(3907713325967637532L, 5398532430736845124L), handle.getVersionCode());
                    ArrayList<String> handles = handle.getItems();
                    if (handles != null) {
                        expectedAppVersion.putStringArrayList(NativeBridge.text(-1703045371862018961L, -1646736500914724657L), new ArrayList<>(handles));
                    }
                } catch (RuntimeException e) {
                    expectedAppVersion.putString(NativeBridge.text(-8630148018654410325L, 5123912021328605561L), e.getClass().getSimpleName());
                }
            }
            TailResult tail = DeviceInfoProvider.readTail(getContext(), 1200, 131072);
            // The tail text is added only when the read reports success, so on failure the key is
            // absent.
            if (tail.success) {
                expectedAppVersion.putString(NativeBridge.text(-5819203598307832342L, -3849613701579306823L), tail.text);
            }
            return expectedAppVersion;
        }
        if (NativeBridge.text(-8115538346133532679L, -4612559792912997563L).equals(str)) {
            return ProviderResponder.buildResponse(getContext(), str2, bundle == null ? null : bundle.getString(NativeBridge.text(-3236797716525723282L, 8358564302121642804L)));
        }
        // Every method tested after this line goes through verifyCaller first. The two branches
        // above return before it runs.
        ContextUtils.verifyCaller(getContext(), Binder.getCallingUid(), Binder.getCallingPid());
        if (NativeBridge.text(4455487061280932898L, 6730367812378459072L).equals(str)) {
            Bundle contentKey = new Bundle();
            // With no context, the defaults are returned with a zero timestamp instead of touching
            // storage.
            if (getContext() == null) {
                contentKey.putString(NativeBridge.text(4300195033057666324L, -6584412236747148179L), ConfigParser.toJson(new FilterConfig()));
                contentKey.putLong(NativeBridge.text(883636742447818665L, 4975972485101168050L), 0L);
                return contentKey;
            }
            FilterConfig gsonConfig = ConfigParser.load(getContext());
            contentKey.putString(NativeBridge.text(4300195033057666324L, -6584412236747148179L), ConfigParser.toJson(gsonConfig));
            contentKey.putLong(NativeBridge.text(883636742447818665L, 4975972485101168050L), gsonConfig.updatedAtEpochMs);
            return contentKey;
        }
        if (NativeBridge.text(1294391704951184814L, -5838791612783148260L).equals(str)) {
            Bundle contentKey = new Bundle();
            if (getContext() == null) {
                contentKey.putLong(NativeBridge.text(883636742447818665L, 4975972485101168050L), 0L);
                return contentKey;
            }
            // A missing bundle or payload passes null to fromJson.
            FilterConfig b2 = ConfigParser.fromJson(bundle == null ? null : bundle.getString(NativeBridge.text(4300195033057666324L, -6584412236747148179L), null));
            // The config is saved and then reloaded, so the response shows what storage now holds
            // rather than the raw input.
            ConfigParser.save(getContext(), b2);
            FilterConfig config = ConfigParser.load(getContext());
            contentKey.putString(NativeBridge.text(4300195033057666324L, -6584412236747148179L), ConfigParser.toJson(config));
            contentKey.putLong(NativeBridge.text(883636742447818665L, 4975972485101168050L), config.updatedAtEpochMs);
            return contentKey;
        }
        if (NativeBridge.text(-896956894425161406L, 9134569729149935292L).equals(str)) {
            Bundle contentKey = new Bundle();
            if (getContext() == null) {
                contentKey.putString(NativeBridge.text(-3717638025282371647L, -7486892131797422975L), SettingsStore.save(new SnapshotState2()));
                contentKey.putInt(NativeBridge.text(6412006737534927757L, 7257619249530900165L), 0);
                return contentKey;
            }
            JsonCodec codec = SettingsStore.gson;
            SnapshotState2 gramSettings = SettingsStore.load(getContext().getSharedPreferences(NativeBridge.text(5880332613879754521L, 6026399997580669471L), 0));
            contentKey.putString(NativeBridge.text(-3717638025282371647L, -7486892131797422975L), SettingsStore.save(gramSettings));
            String refStyleJson = NativeBridge.text(6412006737534927757L, 7257619249530900165L);
            List<?> list = gramSettings.entries;
            // The count is the number of stored entries, not the length of the JSON string.
            contentKey.putInt(refStyleJson, list.size());
            return contentKey;
        }
        if (NativeBridge.text(-3954801098212040956L, -2109527566315227726L).equals(str)) {
            Bundle contentKey = new Bundle();
            if (getContext() == null) {
                contentKey.putInt(NativeBridge.text(6412006737534927757L, 7257619249530900165L), 0);
                return contentKey;
            }
            String match_event_json = bundle == null ? null : bundle.getString(NativeBridge.text(2930315476181798998L, -2054716078100188976L), null);
            Context context = getContext();
            JsonCodec codec = SettingsStore.gson;
            FilterEventRecord salt;
            try {
                // A missing or whitespace-only payload yields an empty record.
                boolean blank = true;
                if (match_event_json != null) {
                    int length = match_event_json.length();
                    int codePoint;
                    for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                        codePoint = match_event_json.codePointAt(i);
                        if (!Character.isWhitespace(codePoint)) {
                            blank = false;
                            break;
                        }
                    }
                }
                // Any parse failure or null result falls back to an empty record, so a bad payload
                // still gets stored rather than rejected.
                salt = blank ? new FilterEventRecord() : (FilterEventRecord) codec.fromJson(match_event_json, new TypeToken<>(FilterEventRecord.class));
                if (salt == null) {
                    salt = new FilterEventRecord();
                } else {
                    salt.normalize();
                }
            } catch (RuntimeException e) {
                salt = new FilterEventRecord();
            }
            if (context != null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(NativeBridge.text(5880332613879754521L, 6026399997580669471L), 0);
                if (sharedPreferences != null) {
                    SnapshotState2 gramSettings = SettingsStore.load(sharedPreferences);
                    gramSettings.normalize();
                    salt.normalize();
                    // The new record goes first and older entries follow, so the list is
                    // newest-first. It is capped at 240 entries in total. For example, with 240
                    // stored entries the new one is kept and only the first 239 old ones survive.
                    ArrayList<FilterEventRecord> nextEntries = new ArrayList<>();
                    nextEntries.add(salt);
                    for (FilterEventRecord record : gramSettings.entries) {
                        if (nextEntries.size() >= Math.max(1, 240)) {
                            break;
                        }
                        nextEntries.add(record);
                    }
                    gramSettings.entries = nextEntries;
                    // The update time is never earlier than the record's own timestamp, even when
                    // that timestamp is ahead of the clock.
                    gramSettings.updatedAtEpochMs = Math.max(System.currentTimeMillis(), salt.timestampEpochMs);
                    gramSettings.normalize();
                    // apply() updates the in-memory preferences at once, so the reload just below
                    // already sees the new list.
                    sharedPreferences.edit().putString(NativeBridge.text(6383803016806198762L, -6833780358507247515L), SettingsStore.save(gramSettings)).apply();
                }
            }
            // This reload uses getContext() directly, without the null check applied to context
            // above.
            SharedPreferences sharedPreferences2 = getContext().getSharedPreferences(NativeBridge.text(5880332613879754521L, 6026399997580669471L), 0);
            SnapshotState2 gramSettings = SettingsStore.load(sharedPreferences2);
            String refStyleJson = NativeBridge.text(6412006737534927757L, 7257619249530900165L);
            List<?> list = gramSettings.entries;
            contentKey.putInt(refStyleJson, list.size());
            return contentKey;
        }
        if (NativeBridge.text(-4708723823383481713L, -1863114996070868244L).equals(str)) {
            Bundle contentKey = new Bundle();
            if (getContext() != null) {
                Context context = getContext();
                JsonCodec codec = SettingsStore.gson;
                if (context != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(NativeBridge.text(5880332613879754521L, 6026399997580669471L), 0);
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putString(NativeBridge.text(6383803016806198762L, -6833780358507247515L), SettingsStore.save(new SnapshotState2())).apply();
                    }
                }
            }
            // The count is always 0, whether or not the clear was written.
            contentKey.putInt(NativeBridge.text(6412006737534927757L, 7257619249530900165L), 0);
            return contentKey;
        }
        if (NativeBridge.text(6054421914530950395L, 9126892309903506727L).equals(str)) {
            Bundle contentKey = new Bundle();
            if (getContext() == null) {
                contentKey.putString(NativeBridge.text(6383803016806198762L, -6833780358507247515L), DiagnosticStore.save(new DiagnosticLog()));
                contentKey.putInt(NativeBridge.text(-1765632404384355755L, -1199965498206295113L), 0);
                return contentKey;
            }
            JsonCodec codec = DiagnosticStore.gson;
            // Diagnostics live in their own preferences file, separate from the settings file used
            // above.
            DiagnosticLog diagnostics = DiagnosticStore.load(getContext().getSharedPreferences(NativeBridge.text(5067113937380951069L, 651771047968440917L), 0));
            contentKey.putString(NativeBridge.text(6383803016806198762L, -6833780358507247515L), DiagnosticStore.save(diagnostics));
            String refStyleJson = NativeBridge.text(-1765632404384355755L, -1199965498206295113L);
            List<?> list = diagnostics.entries;
            contentKey.putInt(refStyleJson, list.size());
            return contentKey;
        }
        if (NativeBridge.text(-6536985534093162431L, 3579079161408829769L).equals(str)) {
            Bundle contentKey = new Bundle();
            if (getContext() == null) {
                contentKey.putInt(NativeBridge.text(-1765632404384355755L, -1199965498206295113L), 0);
                return contentKey;
            }
            String match_event_json2 = bundle == null ? null : bundle.getString(NativeBridge.text(-7063413237350745285L, 6850932659816582868L), null);
            JsonCodec codec = DiagnosticStore.gson;
            DiagnosticRecord diagnosticRecord;
            try {
                // A missing or whitespace-only payload yields an empty record.
                boolean blank = true;
                if (match_event_json2 != null) {
                    int length = match_event_json2.length();
                    int codePoint;
                    for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                        codePoint = match_event_json2.codePointAt(i);
                        if (!Character.isWhitespace(codePoint)) {
                            blank = false;
                            break;
                        }
                    }
                }
                // As with settings events, blank or unparsable input becomes an empty record
                // instead of an error.
                diagnosticRecord = blank ? new DiagnosticRecord() : (DiagnosticRecord) codec.fromJson(match_event_json2, new TypeToken<>(DiagnosticRecord.class));
                if (diagnosticRecord == null) {
                    diagnosticRecord = new DiagnosticRecord();
                } else {
                    diagnosticRecord.normalize();
                }
            } catch (RuntimeException e) {
                diagnosticRecord = new DiagnosticRecord();
            }
            // The untruncated record is stored before the logging step below shortens its fields.
            DiagnosticStore.append(getContext(), diagnosticRecord);
            Context context = getContext();
            SimpleDateFormat dateFormat = GramLog.TIMESTAMP_FORMAT;
            long nanoTime = System.nanoTime();
            if (context != null) {
                // The application context is preferred. The given context is used only when it has
                // none.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                GramLog.context = context;
                LogQueue queue = GramLog.writer;
                queue.enqueueCallback(1, context, nanoTime, false);
                String category = diagnosticRecord.category;
                // Null fields are compared as empty text when deciding whether truncation changed
                // anything.
                String categoryText = category == null ? "" : category;
                String tag = diagnosticRecord.tag;
                String tagText = tag == null ? "" : tag;
                String message = diagnosticRecord.message;
                String messageText = message == null ? "" : message;
                String throwable = diagnosticRecord.throwable;
                String throwableText = throwable != null ? throwable : "";
                // Limits are 32 characters for the category, 64 for the tag, 512 for the message
                // and 1024 for the throwable.
                String trimmedCategory = GramLog.truncate(category, 32);
                String trimmedTag = GramLog.truncate(diagnosticRecord.tag, 64);
                String trimmedMessage = GramLog.truncate(diagnosticRecord.message, 512);
                String trimmedThrowable = GramLog.truncate(diagnosticRecord.throwable, 1024);
                // The flag is set if any one of the four fields changed, and it is carried on the
                // queued event.
                boolean truncated = !categoryText.equals(trimmedCategory) || !tagText.equals(trimmedTag) || !messageText.equals(trimmedMessage) || !throwableText.equals(trimmedThrowable);
                // The trimmed values are written back into the record before the event is built
                // from it.
                diagnosticRecord.category = trimmedCategory;
                diagnosticRecord.tag = trimmedTag;
                diagnosticRecord.message = trimmedMessage;
                diagnosticRecord.throwable = trimmedThrowable;
                diagnosticRecord.normalize();
                LogEvent event = new LogEvent(diagnosticRecord.level, diagnosticRecord.category, diagnosticRecord.tag, diagnosticRecord.message, diagnosticRecord.throwable, true, GramLog.context, GramLog.sink, GramLog.ready);
                event.truncated = truncated;
                queue.enqueue(event, nanoTime);
            }
            Context context1 = getContext();
            // The count is read back from storage after the append, so it includes the new record.
            DiagnosticLog diagnostics2 = context1 == null ? new DiagnosticLog() : DiagnosticStore.load(context1.getSharedPreferences(NativeBridge.text(5067113937380951069L, 651771047968440917L), 0));
            contentKey.putInt(NativeBridge.text(-1765632404384355755L, -1199965498206295113L), diagnostics2.entries.size());
            return contentKey;
        }
        if (NativeBridge.text(-5498938047443731735L, -655434944559430916L).equals(str)) {
            Bundle contentKey = new Bundle();
            if (getContext() != null) {
                Context context2 = getContext();
                JsonCodec codec = DiagnosticStore.gson;
                if (context2 != null) {
                    SharedPreferences sharedPreferences2 = context2.getSharedPreferences(NativeBridge.text(5067113937380951069L, 651771047968440917L), 0);
                    if (sharedPreferences2 != null) {
                        sharedPreferences2.edit().putString(NativeBridge.text(-5131667737297960518L, -1865498519269843540L), DiagnosticStore.save(new DiagnosticLog())).apply();
                    }
                }
            }
            // Like the settings clear, this always reports 0.
            contentKey.putInt(NativeBridge.text(-1765632404384355755L, -1199965498206295113L), 0);
            return contentKey;
        }
        if (NativeBridge.text(8072364381354645346L, -85760360934009737L).equals(str)) {
            Bundle contentKey = new Bundle();
            ArrayList<String> arrayList = new ArrayList<>();
            if (getContext() != null) {
                // Each result becomes its enum name. With no context the list is empty but still
                // present.
                Set<ContentKind> installedPackages = (Set<ContentKind>) ExecutorUtil.findInstalledPackages(getContext());
                for (ContentKind aBoolean : installedPackages) {
                    arrayList.add(aBoolean.name());
                }
            }
            contentKey.putStringArrayList(NativeBridge.text(2800697611959210682L, 71734473899793389L), arrayList);
            return contentKey;
        }
        // An unrecognised method is passed to the base class.
        return super.call(str, str2, bundle);
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    static {
        NativeBridge.text(3733575659499122172L, -7648250812468607800L);
        NativeBridge.text(4455487061280932898L, 6730367812378459072L);
        NativeBridge.text(1294391704951184814L, -5838791612783148260L);
        NativeBridge.text(-896956894425161406L, 9134569729149935292L);
        NativeBridge.text(-3954801098212040956L, -2109527566315227726L);
        NativeBridge.text(-4708723823383481713L, -1863114996070868244L);
        NativeBridge.text(6054421914530950395L, 9126892309903506727L);
        NativeBridge.text(-6536985534093162431L, 3579079161408829769L);
        NativeBridge.text(-5498938047443731735L, -655434944559430916L);
        NativeBridge.text(8072364381354645346L, -85760360934009737L);
        NativeBridge.text(-8115538346133532679L, -4612559792912997563L);
        NativeBridge.text(4300195033057666324L, -6584412236747148179L);
        NativeBridge.text(883636742447818665L, 4975972485101168050L);
        NativeBridge.text(-3717638025282371647L, -7486892131797422975L);
        NativeBridge.text(6412006737534927757L, 7257619249530900165L);
        NativeBridge.text(2930315476181798998L, -2054716078100188976L);
        NativeBridge.text(6383803016806198762L, -6833780358507247515L);
        NativeBridge.text(-1765632404384355755L, -1199965498206295113L);
        NativeBridge.text(-7063413237350745285L, 6850932659816582868L);
        NativeBridge.text(2800697611959210682L, 71734473899793389L);

        // Parsed once when the class loads.
        CONTENT_URI = Uri.parse(NativeBridge.text(2157947794927312530L, -36380573657124582L));
    }
}
