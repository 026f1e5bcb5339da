/*
 * Looks up, for one owner and a list of ids, the rows that pair a first long column with a second
 * long column listed in wantedIds, and returns them as a HashMap from each first value to a list
 * of its matching second values. call() walks ids in chunks and runs one query per chunk on the
 * helper's readable database. Every chunk's rows go into the same map, so a key seen in several
 * chunks collects all its values in one list.
 */
package com.pellarix.gramsieve.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class ChunkedIdQuery implements Callable {
    public final CacheBackend helper;
    public final ArrayList ids;
    public final int ownerId;
    /**
     * Second-column values are looked up as Long objects, so this set must hold Long entries for
     * any row to match.
     */
    public final HashSet wantedIds;

    public ChunkedIdQuery(CacheBackend helper, int ownerId, HashSet wantedIds, ArrayList ids) {
        this.helper = helper;
        this.ownerId = ownerId;
        this.wantedIds = wantedIds;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        int min;
        SQLiteOpenHelper db = helper.openHelper;
        db.getClass();
        HashMap hashMap = new HashMap();
        Set set = wantedIds;
        // If either wantedIds or ids is empty, no database is opened and an empty map is returned.
        if (!set.isEmpty() && !ids.isEmpty()) {
            SQLiteDatabase readableDatabase = db.getReadableDatabase();
            int i = 0;
            // Ids are bound in chunks of at most 200 placeholders per query
            while (i < ids.size()) {
                // For 450 ids the loop runs three times, with min at 200, 200 and 50, as i
                // advances by 200 each pass.
                min = Math.min(200, ids.size() - i);
                StringBuilder sb = new StringBuilder(NativeBridge.text(-4893411701083214192L,
                    -5223366690306603415L));
                ArrayList arrayList = ids;
                int i2 = min + 1;
                String[] strArr = new String[i2];
                // Slot 0 binds the owner id and slots 1..min bind this chunk's ids, in the same
                // order as the '?' placeholders appended after the prefix.
                strArr[0] = String.valueOf(ownerId);
                for (int i3 = 0; i3 < min; i3++) {
                    if (i3 != 0) {
                        sb.append(',');
                    }
                    sb.append('?');
                    strArr[i3 + 1] = String.valueOf(arrayList.get(i3 + i));
                }
                sb.append(')');
                Cursor query = readableDatabase.query(NativeBridge.text(-495674178501830345L,
                    2091613561001630123L), new String[]{NativeBridge.text(4165628593136119322L,
                    -6271663381263919849L), NativeBridge.text(781133419095784822L,
                    -3414672754089726143L)}, sb.toString(), strArr, null, null, null);
                try {
                    while (query.moveToNext()) {
                        long j = query.getLong(0);
                        long j2 = query.getLong(1);
                        // Rows whose second value is not in wantedIds are dropped here in Java,
                        // not by the query.
                        if (set.contains(Long.valueOf(j2))) {
                            ((List) hashMap.computeIfAbsent(Long.valueOf(j), new ObjectFactory(9))).add(Long.valueOf(j2));
                        }
                    }
                } catch (Throwable th) {
                    // On any failure the cursor is closed before the error is rethrown, and an
                    // error from close is attached as suppressed. On the normal path the cursor is
                    // closed at the end of each chunk.
                    if (query != null) {
                        try {
                            query.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                query.close();
                i += 200;
            }
        }
        return hashMap;
    }
}
