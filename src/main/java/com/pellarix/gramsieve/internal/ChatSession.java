package com.pellarix.gramsieve.internal;

/**
 * The value of a text field: its text (source), the selection and the composition range, each
 * range packed with start in the high 32 bits and end in the low 32 bits.
 */
public final class ChatSession {
    public final TextSource source;
    public final long selection;
    public final long composition;

    public ChatSession(TextSource source, long selection, long composition) {
        this.source = source;
        this.selection = selection;
        this.composition = composition;
    }

    /**
     * A copy with source and selection replaced; bit 1 of mask keeps the old source, bit 2 the
     * old selection and bit 4 the old composition.
     */
    public static ChatSession copy(ChatSession value, TextSource source, long selection, int mask) {
        return new ChatSession((mask & 1) != 0 ? value.source : source,
                (mask & 2) != 0 ? value.selection : selection,
                value.composition);
    }
}
