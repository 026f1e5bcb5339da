package com.pellarix.gramsieve.internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/**
 * Reads the emoji metadata table from a mapped font file.
 */
public final class ValueUtil {
    private ValueUtil() {
    }

    /**
     * Finds the font's "meta" table, its "Emji" data map, and the flatbuffer root table in it.
     * Throws RuntimeException when the font carries no emoji metadata.
     */
    public static EmojiMetadataTable readMetadata(MappedByteBuffer buffer) {
        ByteBuffer font = buffer.duplicate().order(ByteOrder.BIG_ENDIAN);
        int numTables = font.getShort(4) & 0xffff;
        long metaOffset = -1L;
        for (int i = 0; i < numTables; i++) {
            int record = 12 + i * 16;
            if (font.getInt(record) == 0x6d657461) {
                metaOffset = font.getInt(record + 8) & 0xffffffffL;
                break;
            }
        }
        if (metaOffset < 0L) {
            throw new RuntimeException("Cannot read metadata.");
        }
        int maps = font.getInt((int) metaOffset + 12);
        for (int i = 0; i < maps; i++) {
            int map = (int) metaOffset + 16 + i * 12;
            if (font.getInt(map) == 0x456d6a69) {
                int start = (int) (metaOffset + (font.getInt(map + 4) & 0xffffffffL));
                ByteBuffer data = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
                return new EmojiMetadataTable(data, start + data.getInt(start));
            }
        }
        throw new RuntimeException("Cannot read metadata.");
    }

    /** Start of the word around offset: scans back over letters and digits. */
    public static int rangeStart(String text, int offset) {
        int i = Math.min(Math.max(offset, 0), text.length());
        while (i > 0 && Character.isLetterOrDigit(text.charAt(i - 1))) {
            i--;
        }
        return i;
    }

    /** End of the word around offset: scans forward over letters and digits. */
    public static int rangeEnd(String text, int offset) {
        int i = Math.min(Math.max(offset, 0), text.length());
        while (i < text.length() && Character.isLetterOrDigit(text.charAt(i))) {
            i++;
        }
        return i;
    }
}
