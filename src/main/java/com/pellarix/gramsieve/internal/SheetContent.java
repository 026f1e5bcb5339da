/*
 * Stores every argument of UiHelpers.sheetContainer so the same call can be replayed in two roles:
 * as animated content, invoked with a composer and changed bits, and as a restart block, invoked
 * with a composer and a force value, which recomposes the container with these exact arguments.
 */
package com.pellarix.gramsieve.internal;

/**
 * The sheet body: as animated content it lays out UiHelpers.sheetContainer with these values, and
 * as the container's restart block it recomposes the container with the caller's changed bits.
 */
public final class SheetContent implements BinaryFunction, ComposableContent {
    public final UiModifier modifier;
    public final String title;
    public final long titleColor;
    public final String message;
    public final long messageColor;
    public final long containerColor;
    public final long outerPadding;
    public final long innerPadding;
    public final boolean applyInsets;
    public final NullaryFunction onDismiss;
    public final ComposableContent content;
    /**
     * Changed bits of the original call, read only by the restart invoke; 0 when built through the
     * shorter constructor.
     */
    public final int changed;

    public SheetContent(UiModifier modifier, String title, long titleColor, String message, long messageColor,
            long containerColor, long outerPadding, long innerPadding, boolean applyInsets, NullaryFunction onDismiss,
            ComposableContent content) {
        this(modifier, title, titleColor, message, messageColor, containerColor, outerPadding, innerPadding, applyInsets,
                onDismiss, content, 0);
    }

    public SheetContent(UiModifier modifier, String title, long titleColor, String message, long messageColor,
            long containerColor, long outerPadding, long innerPadding, boolean applyInsets, NullaryFunction onDismiss,
            ComposableContent content, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.titleColor = titleColor;
        this.message = message;
        this.messageColor = messageColor;
        this.containerColor = containerColor;
        this.outerPadding = outerPadding;
        this.innerPadding = innerPadding;
        this.applyInsets = applyInsets;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public void invoke(UiComposer composer, int changed) {
        // The incoming changed argument is not forwarded; the container gets 0, so it compares
        // every argument itself.
        UiHelpers.sheetContainer(modifier, title, titleColor, message, messageColor, containerColor, outerPadding,
                innerPadding, applyInsets, onDismiss, content, composer, 0);
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 1 is Compose's force flag; updateChangedFlags then adapts the saved bits for this
        // new call.
        UiHelpers.sheetContainer(modifier, title, titleColor, message, messageColor, containerColor, outerPadding,
                innerPadding, applyInsets, onDismiss, content, (UiComposer) composer, UiHelpers.updateChangedFlags(changed | 1));
        // Kotlin function types return Unit, so the restart block returns its singleton.
        return kotlin.Unit.INSTANCE;
    }
}
