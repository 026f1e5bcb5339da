// Stand-in: the flatbuffer table of androidx.emoji2's metadata (the MetadataList at the root).
package com.pellarix.gramsieve.internal;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table: position is where it starts in buffer. Field 6 is the vector of emoji
 * items.
 */
public final class EmojiMetadataTable {
    public final ByteBuffer buffer;
    public final int position;

    public EmojiMetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** Offset of the field from position, read from the table's vtable; 0 if absent. */
    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
