// Stand-in: an emoji of androidx.emoji2's metadata repository (TypefaceEmojiRasterizer).
package com.pellarix.gramsieve.internal;

import java.nio.ByteBuffer;

/**
 * Entry index of the metadata held by an emoji LogPipeline (its primary is the
 * EmojiMetadataTable).
 */
public final class EmojiEntry {
    public final LogPipeline repo;
    public final int index;

    public EmojiEntry(LogPipeline repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The index-th table of the list in field 6. */
    public EmojiMetadataItem metadataItem() {
        EmojiMetadataTable table = (EmojiMetadataTable) repo.primary;
        ByteBuffer buffer = table.buffer;
        int vectorPos = table.position + table.fieldOffset(6);
        int vectorStart = vectorPos + buffer.getInt(vectorPos);
        int element = vectorStart + 4 + index * 4;
        return new EmojiMetadataItem(buffer, element + buffer.getInt(element));
    }

    /** The i-th code point of the emoji (field 16). */
    public int codepointAt(int i) {
        EmojiMetadataItem item = metadataItem();
        int vectorPos = item.position + item.fieldOffset(16);
        int vectorStart = vectorPos + item.buffer.getInt(vectorPos);
        return item.buffer.getInt(vectorStart + 4 + i * 4);
    }
}
