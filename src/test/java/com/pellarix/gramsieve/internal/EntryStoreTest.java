/*
 * Tests EntryStore over a CacheBackend on the SQLite file entries.db. An entry written through one
 * store must be read back by a fresh store, which reports a MISS first and a HIT once the entry is
 * loaded. The tests also check that a failed read is remembered as RECENT_FAILURE, that tryPut
 * locks a key only once, and that the lock is visible to the next store.
 */
package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pellarix.gramsieve.protection.NativeBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryStoreTest {
    @Before
    public void runtimeStands() {
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    /** A store over the entry database file that every store of this test shares. */
    private static EntryStore openStore() {
        // Both helper callbacks do nothing, and the database is opened at version 1.
        return new EntryStore(new CacheBackend(new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "entries.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }));
    }

    @Test
    public void anUpdatedEntryIsPersistedAndReadBackByTheNextStore() {
        EntryStore store = openStore();
        store.updateEntry(1, 7L, 42L, "value", "label", "etag", "sum", new byte[]{1, 2});
        assertEquals(FetchState.HIT, store.peekFetch(1, 7L, 42L).kind);
        // clearAll must report true, and the next store below still reads the entry back.
        assertTrue(store.clearAll());

        EntryStore next = openStore();
        // A new store starts with an empty memory, so the key is a MISS until it has been read.
        assertEquals(FetchState.MISS, next.peekFetch(1, 7L, 42L).kind);
        CacheEntry read = next.getEntry(1, 7L, 42L, false);
        assertEquals("value", read.value);
        assertEquals("label", read.label);
        assertArrayEquals(new byte[]{1, 2}, read.payload);
        // Loaded once, then kept in memory.
        assertEquals(FetchState.HIT, next.peekFetch(1, 7L, 42L).kind);
        next.clearAll();
    }

    @Test
    public void aMissIsRememberedUntilTheKeyIsWrittenAndALockedEntryRefusesASecondLock() {
        EntryStore store = openStore();
        // Key 43 was never written, so the read returns null and the failure is recorded.
        assertNull(store.getEntry(1, 7L, 43L, false));
        assertEquals(FetchState.RECENT_FAILURE, store.peekFetch(1, 7L, 43L).kind);

        // tryPut succeeds on the missing key and turns the recorded failure into a HIT.
        assertTrue(store.tryPut(1, 7L, 43L));
        assertEquals(FetchState.HIT, store.peekFetch(1, 7L, 43L).kind);
        // A second lock on the same key is refused.
        assertFalse(store.tryPut(1, 7L, 43L));
        assertTrue(store.clearAll());

        EntryStore next = openStore();
        // The locked flag is read from storage by a store that never called tryPut itself.
        assertTrue(next.getEntry(1, 7L, 43L, false).locked);
        assertEquals(FetchState.CLOSED, store.peekFetch(1, 7L, 43L).kind);
        next.clearAll();
    }
}
