package com.pellarix.gramsieve.internal;

/**
 * Holds one semantics node in the node table.
 */
public final class EntryHolder {
    public final TranslationKeys node;

    public EntryHolder(TranslationKeys node) {
        this.node = node;
    }
}
