/*
 * Persists filter settings in a private SQLite database with two tables: one row per type holding
 * an enabled flag, a mode name and an initialized flag, and one row per type and ID holding an
 * explicit flag and a write time. loadState is the entry point for every type: it caches a
 * ModeState per type, seeding and reading the type row on first use and, once per database,
 * migrating IDs from the PreferenceStore into type 0. Each ModeState also caches per-ID lookups,
 * where a stored null means the disk has no entry. Negative types are clamped to 0 throughout, and
 * most public methods hold the instance lock.
 */
package com.pellarix.gramsieve.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * SQLite-backed storage for per-type filtering state and per-ID entries,
 * with an in-memory cache of the per-type state.
 */
public final class FilterDatabase implements AutoCloseable {

    /**
     * Opened once in the constructor and closed by close; every query and write goes through it.
     */
    public final SQLiteDatabase database;
    /**
     * Maps a clamped type to its ModeState; no method here removes entries, so each type's row is
     * read from disk at most once per instance.
     */
    public final LinkedHashMap cache = new LinkedHashMap<>();

    /**
     * Supplies the legacy IDs migrated into type 0; when it is null no migration happens.
     */
    public final PreferenceStore source;

    static {
        // Fetches the two table-name strings once when the class loads; the results are discarded.
        NativeBridge.text(-4200993820722314064L, 2304612266482958391L);
        NativeBridge.text(3770506524010379535L, -5119207485035013604L);
    }

    /**
     * Opens (or creates) the filter database.
     */
    public FilterDatabase(Context context, PreferenceStore source) {
        if (context == null) {
            Preconditions.requireArgument(NativeBridge.text(-1050329369422868786L, 6104564348833633269L));
            // A null context fails at once; throw null raises NullPointerException in case
            // requireArgument returns.
            throw null;
        }
        // Prefers the application context, falling back to the given context when that returns
        // null.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        database = appContext.openOrCreateDatabase(NativeBridge.text(5508483361811524236L, -94867431031621005L),
                Context.MODE_PRIVATE, null);
        this.source = source;

        // Both setup statements run on every construction.
        database.execSQL(NativeBridge.text(-2380033141257933470L, 490670341678974026L));

        database.execSQL(NativeBridge.text(8147114813528242996L, 7374730824845945918L));
    }

    /**
     * Check if a single ID is flagged under the given filter type.
     * Consults the cache first, then the disk. An explicit per-ID entry wins over the type-level setting.
     */
    public final synchronized boolean isFlagged(int type, long id) {
        // ID 0 is never flagged and is never looked up or cached.
        if (id == 0L) return false;
        ModeState state = loadState(type);

        // A null from the cache is ambiguous, so containsKey separates a cached absence from an ID
        // not yet queried; only the latter reaches the disk, and its result, null included, is
        // cached.
        Boolean known = (Boolean) state.cache.get(id);
        if (known == null && !state.cache.containsKey(id)) {
            known = queryEntry(type, id);
            state.cache.put(id, known);
        }

        boolean fallbackEnabled = state.enabled;
        EnhancementMode fallbackMode = state.mode;

        // With no explicit entry the type decides: flagged only when enabled and in DEFAULT mode.
        // Enabled in OVERRIDE with no entry gives false; an entry of true gives true even when the
        // type is disabled.
        boolean matched = (known != null) ? known
                : (fallbackEnabled && fallbackMode == EnhancementMode.DEFAULT);

        return matched;
    }

    /**
     * Write an explicit entry for a single ID. Replaces any existing entry.
     */
    public final synchronized void insertEntry(int type, long id, boolean vetoed) {
        // ID 0 is ignored, matching isFlagged, which never reports it.
        if (id == 0L) return;
        // A negative type such as -3 is stored as type 0.
        int safe = Math.max(0, type);
        ContentValues cv = new ContentValues();

        cv.put(NativeBridge.text(-4315478407368805568L, 7846610281583321117L), Integer.valueOf(safe));
        cv.put(NativeBridge.text(781133419095784822L, -3414672754089726143L), Long.valueOf(id));
        cv.put(NativeBridge.text(-8728553003077459113L, -4832191612281783258L), Integer.valueOf(vetoed ? 1 : 0));
        cv.put(NativeBridge.text(7438056648912701515L, -5157634332633740134L), Long.valueOf(System.currentTimeMillis()));

        // A row conflicting with an existing one on a unique constraint is replaced, so writing an
        // ID twice keeps only the last flag and time.
        database.insertWithOnConflict(NativeBridge.text(3770506524010379535L, -5119207485035013604L), null, cv,
                SQLiteDatabase.CONFLICT_REPLACE);
        // Write-through: update cache to keep in sync with disk
        ModeState ms = loadState(safe);
        ms.cache.put(id, vetoed);
    }

    /**
     * Remove the entry for a single ID. Evicts from cache.
     */
    public final synchronized void deleteEntry(int type, long id) {
        if (id == 0L) return;
        int safe = Math.max(0, type);
        database.delete(NativeBridge.text(3770506524010379535L, -5119207485035013604L),
                NativeBridge.text(-5064349581072852877L, 6827181518800398415L),
                new String[]{String.valueOf(safe), String.valueOf(id)});
        // Evict from cache so future reads go back to disk
        ModeState ms = loadState(safe);
        ms.cache.remove(Long.valueOf(id));
    }

    /**
     * Returns the explicit entry for a single ID, or null when there is none.
     */
    public final Boolean lookupEntry(int type, long id) {
        // The lock is taken explicitly with the same effect as the synchronized methods; ID 0
        // returns null, the same value as an ID with no entry.
        synchronized (this) {
            if (id != 0L) {
                ModeState state = loadState(type);
                if (!state.cache.containsKey(id)) {
                    // Absence is cached as null, so a missing ID costs one query per ModeState.
                    state.cache.put(id, queryEntry(type, id));
                }
                return (Boolean) state.cache.get(id);
            }
        }
        return null;
    }

    /**
     * Declares no lock of its own; setEnabled and setMode hold it and call loadState first, which
     * seeds the row this update must find.
     */
    public final void updateRow(int type, ContentValues cv) {
        int safe = Math.max(0, type);
        int rows = database.update(NativeBridge.text(-4200993820722314064L, 2304612266482958391L), cv,
                NativeBridge.text(5690994520290663813L, 7616205950077204573L),
                new String[]{String.valueOf(safe)});
        // Exactly one updated row is required; zero or several rows go to
        // Preconditions.requireState.
        if (rows == 1) {
            return;
        }
        Preconditions.requireState(NativeBridge.text(740164728307820589L, -6585355337733190904L));
    }

    /**
     * Returns the cached state of a type, creating and initializing its row on first use.
     */
    public final ModeState loadState(int type) {
        int safe = Math.max(0, type);
        Integer key = safe;
        // A cached state is returned without touching the database, so changes made to the rows by
        // anything else are not seen.
        ModeState state = (ModeState) cache.get(key);
        if (state != null) {
            return state;
        }
        ContentValues seed = new ContentValues();
        seed.put(NativeBridge.text(-4315478407368805568L, 7846610281583321117L), Integer.valueOf(safe));
        Integer zero = 0;
        seed.put(NativeBridge.text(4891550756746745340L, 7936603080642064820L), zero);
        EnhancementMode defaultMode = EnhancementMode.DEFAULT;
        seed.put(NativeBridge.text(355169298639709818L, -5812925071100268315L), defaultMode.name());
        seed.put(NativeBridge.text(-4965163310014673043L, -4088005807419855803L), zero);

        // The ignore policy leaves an existing row untouched, so the seed values apply only to a
        // type never stored before.
        database.insertWithOnConflict(NativeBridge.text(-4200993820722314064L, 2304612266482958391L), null, seed,
                SQLiteDatabase.CONFLICT_IGNORE);

        String[] columns = {
                NativeBridge.text(4891550756746745340L, 7936603080642064820L),
                NativeBridge.text(355169298639709818L, -5812925071100268315L),
                NativeBridge.text(-4965163310014673043L, -4088005807419855803L)
        };
        String[] args = {String.valueOf(safe)};
        Cursor c = database.query(NativeBridge.text(-4200993820722314064L, 2304612266482958391L), columns,
                NativeBridge.text(5690994520290663813L, 7616205950077204573L), args, null, null, null);
        try {
            if (c.moveToFirst()) {
                // Column indexes follow the columns array: 0 is the enabled flag, 1 the mode name,
                // 2 the initialized flag.
                String modeName = c.getString(1);
                EnhancementMode mode;
                try {
                    // An unknown or null mode name falls back to DEFAULT instead of failing the
                    // load.
                    mode = EnhancementMode.valueOf(modeName);
                } catch (IllegalArgumentException | NullPointerException e) {
                    mode = EnhancementMode.DEFAULT;
                }
                state = new ModeState(c.getInt(0) != 0, mode, c.getInt(2) != 0);
            } else {
                // Reached when the query finds no row for the type.
                state = new ModeState(false, defaultMode, false);
            }
        } finally {
            c.close();
        }

        if (!state.loaded) {
            // Caching before the migration matters: insertEntry calls loadState for type 0, and
            // finding this state in the cache stops it from running the initialization again.
            cache.put(safe, state);
            Integer one = 1;
            if (safe == 0 && source != null) {
                HashSet legacyVetoes = source.getEnabledIds(false);
                if (!legacyVetoes.isEmpty()) {
                    // Legacy IDs switch type 0 to enabled OVERRIDE, so unmigrated IDs fall back to
                    // false in isFlagged while migrated ones are stored as true.
                    state.enabled = true;
                    state.mode = EnhancementMode.OVERRIDE;
                    ContentValues modeUpdate = new ContentValues();
                    modeUpdate.put(NativeBridge.text(4891550756746745340L, 7936603080642064820L), one);
                    modeUpdate.put(NativeBridge.text(355169298639709818L, -5812925071100268315L), state.mode.name());

                    database.update(NativeBridge.text(-4200993820722314064L, 2304612266482958391L), modeUpdate,
                            NativeBridge.text(5690994520290663813L, 7616205950077204573L),
                            new String[]{String.valueOf(safe)});
                }

                // Null and zero IDs are skipped; each remaining one becomes an explicit true entry
                // through the write-through path.
                for (Long id : (HashSet<Long>) legacyVetoes) {
                    if (id == null || id == 0L) continue;
                    insertEntry(safe, id, true);
                }
            }
            // Mark as initialized
            ContentValues loadedFlag = new ContentValues();
            loadedFlag.put(NativeBridge.text(-4965163310014673043L, -4088005807419855803L), one);

            // Persisting the initialized flag makes the migration run once per database, not once
            // per process.
            database.update(NativeBridge.text(-4200993820722314064L, 2304612266482958391L), loadedFlag,
                    NativeBridge.text(5690994520290663813L, 7616205950077204573L),
                    new String[]{String.valueOf(safe)});
            state.loaded = true;
        }

        cache.put(safe, state);
        return state;
    }

    public final Boolean queryEntry(int type, long id) {
        String[] cols = {NativeBridge.text(-8728553003077459113L, -4832191612281783258L)};
        String[] args = {String.valueOf(Math.max(0, type)), String.valueOf(id)};
        Cursor c = database.query(NativeBridge.text(3770506524010379535L, -5119207485035013604L), cols,
                NativeBridge.text(-5064349581072852877L, 6827181518800398415L), args, null, null, null);
        try {
            // No row gives null; any nonzero stored flag gives true.
            return c.moveToFirst() ? c.getInt(0) != 0 : null;
        } finally {
            c.close();
        }
    }

    /**
     * Check if type-level filtering is enabled for this type.
     */
    public final synchronized boolean isEnabled(int type) {
        return loadState(type).enabled;
    }

    /**
     * Get the currently selected filtering mode for this type.
     */
    public final synchronized EnhancementMode getMode(int type) {
        return loadState(type).mode;
    }

    /**
     * Enable or disable type-level filtering for this type.
     */
    public final synchronized void setEnabled(int type, boolean enabled) {
        // Called first so the row exists for updateRow; the cached flag changes only after
        // updateRow returns.
        ModeState state = loadState(type);
        ContentValues cv = new ContentValues();
        cv.put(NativeBridge.text(4891550756746745340L, 7936603080642064820L), Integer.valueOf(enabled ? 1 : 0));
        updateRow(type, cv);
        state.enabled = enabled;
    }

    /**
     * Set the mode for this type and clear its cached per-ID entries.
     */
    public final synchronized void setMode(int type, EnhancementMode mode) {
        ModeState state = loadState(type);
        // A null mode is stored as DEFAULT.
        if (mode == null) mode = EnhancementMode.DEFAULT;
        ContentValues cv = new ContentValues();
        cv.put(NativeBridge.text(355169298639709818L, -5812925071100268315L), mode.name());
        updateRow(type, cv);
        state.mode = mode;
        // Cached per-ID lookups are dropped when the mode changes.
        state.cache.clear();
    }

    @Override
    public final synchronized void close() {
        // The open check makes a second close do nothing.
        if (database.isOpen()) {
            database.close();
        }
    }
}
