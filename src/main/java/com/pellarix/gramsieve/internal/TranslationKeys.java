package com.pellarix.gramsieve.internal;

/**
 * A semantics node as seen by content capture: its id and its configuration.
 */
public final class TranslationKeys extends TreeNode {
    public final int id;
    public final ListSource config;

    public TranslationKeys(int id, ListSource config) {
        super(id, config);
        this.id = id;
        this.config = config;
    }
}
