// Stand-in: androidx.emoji2's EmojiProcessor, finding emoji sequences through the code point trie.
package com.pellarix.gramsieve.internal;

/**
 * Walks text against the metadata trie and reports each longest emoji match to a callback, which
 * decides whether the walk goes on and gives the result.
 */
public final class BinaryFunctionHolder {
    /** Told of each emoji found; getResult is what process returns. */
    public interface Callback {
        boolean handleEmoji(CharSequence text, int start, int end, EmojiEntry entry);

        Object getResult();
    }

    private static final int VARIATION_SELECTOR = 0xFE0F;

    public final EmojiNode root;

    public BinaryFunctionHolder(EmojiNode root) {
        this.root = root;
    }

    /**
     * Looks for emoji in text[start, end), at most maxEmojis of them. With processAll false the
     * walk stops at the first one.
     */
    public Object process(CharSequence text, int start, int end, int maxEmojis, boolean processAll, Callback callback) {
        int position = start;
        int found = 0;
        while (position < end && found < maxEmojis) {
            int matchEnd = -1;
            EmojiEntry match = null;
            EmojiNode node = root;
            int cursor = position;
            while (cursor < end) {
                int codepoint = Character.codePointAt(text, cursor);
                EmojiNode next = node.children.get(codepoint);
                if (next == null) {
                    // A variation selector that the sequence does not name is part of it anyway.
                    if (codepoint == VARIATION_SELECTOR && matchEnd == cursor) {
                        matchEnd = cursor + 1;
                    }
                    if (codepoint != VARIATION_SELECTOR) {
                        break;
                    }
                    cursor++;
                    continue;
                }
                node = next;
                cursor += Character.charCount(codepoint);
                if (node.data != null) {
                    match = node.data;
                    matchEnd = cursor;
                }
            }
            if (match == null) {
                position += Character.charCount(Character.codePointAt(text, position));
                continue;
            }
            found++;
            if (!callback.handleEmoji(text, position, matchEnd, match) || !processAll) {
                break;
            }
            position = matchEnd;
        }
        return callback.getResult();
    }
}
