package com.pellarix.gramsieve.internal;

/**
 * One shown popup in GlobalDefaults.registry: whether it takes focus, where its pivot lies, the
 * order it was first shown in and its content.
 */
public final class PopupEntry {
    public final boolean focusable;
    public final ZeroArgAction pivotProvider;
    public final float order;
    public final ComposeLambda content;

    public PopupEntry(boolean focusable, ZeroArgAction pivotProvider, float order, ComposeLambda content) {
        this.focusable = focusable;
        this.pivotProvider = pivotProvider;
        this.order = order;
        this.content = content;
    }
}
