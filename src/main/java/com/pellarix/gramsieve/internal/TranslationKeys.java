package com.pellarix.gramsieve.internal;

/**
 * A semantics node as seen by content capture: its id and its configuration.
 */
public final class TranslationKeys extends TreeNode {
    /** Semantics keys of the scroll ranges. */
    public static final SemanticsPropertyKey HORIZONTAL = new SemanticsPropertyKey("HorizontalScrollAxisRange");
    public static final SemanticsPropertyKey VERTICAL = new SemanticsPropertyKey("VerticalScrollAxisRange");
    /** Semantics keys read by autofill: the editable text, focus and the input's data type. */
    public static final SemanticsPropertyKey TEXT = new SemanticsPropertyKey("InputText");
    public static final SemanticsPropertyKey FOCUSED = new SemanticsPropertyKey("Focused");
    public static final SemanticsPropertyKey INPUT_TYPE = new SemanticsPropertyKey("ContentDataType");
    /** A semantics key set with Unit as its value, only to mark a node. */
    public static final SemanticsPropertyKey markerKey = new SemanticsPropertyKey("InvisibleToUser");
    public final int id;
    public final ListSource config;

    public TranslationKeys(int id, ListSource config) {
        super(id, config);
        this.id = id;
        this.config = config;
    }
}
