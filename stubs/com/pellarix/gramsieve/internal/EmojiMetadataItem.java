// Stand-in: one emoji's flatbuffer table in androidx.emoji2's metadata (MetadataItem).
package com.pellarix.gramsieve.internal;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table: field 4 is the emoji id, field 16 the vector of its code points.
 */
public final class EmojiMetadataItem {
    public final ByteBuffer buffer;
    public final int position;

    public EmojiMetadataItem(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** Offset of the field from position, read from the table's vtable; 0 if absent. */
    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
