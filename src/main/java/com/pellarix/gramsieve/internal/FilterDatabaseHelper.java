package com.pellarix.gramsieve.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads query results of the filter database.
 */
public final class FilterDatabaseHelper {
    private FilterDatabaseHelper() {
    }

    /** Every row of cursor, in its order, as column values; the cursor is closed afterwards. */
    public static List<ContentValues> readAll(Cursor cursor) {
        List<ContentValues> rows = new ArrayList<>();
        try (Cursor c = cursor) {
            while (c.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(c, row);
                rows.add(row);
            }
        }
        return rows;
    }
}
