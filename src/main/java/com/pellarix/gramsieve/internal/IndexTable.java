/*
 * Reads entries from a binary table held in the store's state, addressed by this entry's index.
 * cursor() positions a per-thread reusable TableCursor on the entry's table, using relative int
 * offsets inside a shared ByteBuffer. codepoint() and toString() read fields from that cursor; a
 * zero field offset makes them fall back to 0. All callers on one thread share the same cursor
 * object, so each cursor() call repositions it.
 */
package com.pellarix.gramsieve.internal;

import java.nio.ByteBuffer;

public final class IndexTable {
    /**
     * One cursor per thread, created on first use; it avoids an allocation on every read but is
     * overwritten by the next cursor() call on that thread.
     */
    public static final ThreadLocal cursorCache = new ThreadLocal();
    public final int index;
    public volatile int revision = 0;
    public final LogPipeline store;

    public IndexTable(LogPipeline store, int i) {
        this.store = store;
        this.index = i;
    }

    public final int codepoint(int i) {
        TableReader cursor = cursor();
        int offset = cursor.offset(16);
        if (offset != 0) {
            ByteBuffer byteBuffer = cursor.buffer;
            int i2 = offset + cursor.position;
            // The int at i2 is a relative offset to a vector. The vector starts with a 4-byte
            // count, and 4-byte elements follow it. For i = 2 and a vector at 100, the read is at
            // 100 + 4 + 8.
            return byteBuffer.getInt((i * 4) + byteBuffer.getInt(i2) + i2 + 4);
        }
        return 0;
    }

    public final TableCursor cursor() {
        ThreadLocal threadLocal = cursorCache;
        TableCursor tableCursor = (TableCursor) threadLocal.get();
        if (tableCursor == null) {
            tableCursor = new TableCursor();
            threadLocal.set(tableCursor);
        }
        TableReader tableReader = (TableSource) this.store.state;
        int offset = tableReader.offset(6);
        if (offset != 0) {
            int i = offset + tableReader.position;
            // i2 is the first element of the vector: the stored relative offset plus its own
            // position, then 4 more to skip the count.
            int i2 = tableReader.buffer.getInt(i) + i + 4;
            int i3 = (this.index * 4) + i2;
            // Follows the relative offset stored in this index's 4-byte slot to the start of the
            // table.
            int i4 = tableReader.buffer.getInt(i3) + i3;
            ByteBuffer byteBuffer = tableReader.buffer;
            tableCursor.buffer = byteBuffer;
            if (byteBuffer != null) {
                tableCursor.position = i4;
                // The table begins with a signed int that gives the distance back to its vtable.
                // The vtable's first short is stored as its size.
                int i5 = i4 - byteBuffer.getInt(i4);
                tableCursor.vtableStart = i5;
                tableCursor.vtableSize = tableCursor.buffer.getShort(i5);
            } else {
                tableCursor.position = 0;
                tableCursor.vtableStart = 0;
                tableCursor.vtableSize = 0;
            }
        }
        return tableCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        TableReader cursor = cursor();
        int offset = cursor.offset(4);
        int i = 0;
        sb.append(Integer.toHexString(offset != 0 ? cursor.buffer.getInt(offset + cursor.position) : 0));
        sb.append(", codepoints:");
        TableReader cursor2 = cursor();
        int offset2 = cursor2.offset(16);
        // Reads the vector's count word so that the loop below prints each element through
        // codepoint().
        int i2 = offset2 != 0 ? cursor2.buffer.getInt(cursor2.buffer.getInt(offset2 + cursor2.position) + offset2 + cursor2.position) : 0;
        while (i < i2) {
            sb.append(Integer.toHexString(codepoint(i)));
            sb.append(" ");
            i++;
        }
        return sb.toString();
    }
}
