// Stand-in: a node of androidx.emoji2's code point trie (MetadataRepo.Node).
package com.pellarix.gramsieve.internal;

import android.util.SparseArray;

/**
 * Trie over code points: each node maps the next code point to a child, and the node reached by
 * an emoji's last code point holds that emoji.
 */
public final class EmojiNode {
    public final SparseArray<EmojiNode> children;
    public EmojiEntry data;

    public EmojiNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Adds the entry's code points start..end (inclusive) below this node. */
    public void put(EmojiEntry entry, int start, int end) {
        int codepoint = entry.codepointAt(start);
        EmojiNode child = children.get(codepoint);
        if (child == null) {
            child = new EmojiNode(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.put(entry, start + 1, end);
        } else {
            child.data = entry;
        }
    }
}
