/*
 * Captures each argument of UiHelpers.sheetHost, including its changed and defaults masks, so
 * recomposing this scope calls sheetHost again with exactly the values of the last call.
 */
package com.pellarix.gramsieve.internal;

/**
 * Restart block of UiHelpers.sheetHost.
 */
public final class SheetHostRestart implements BinaryFunction {
    public final StateHolder visible;
    public final UiModifier modifier;
    public final String title;
    public final long titleColor;
    public final String message;
    public final long messageColor;
    public final long containerColor;
    public final boolean animated;
    public final NullaryFunction onDismiss;
    public final long outerPadding;
    public final long innerPadding;
    public final boolean applyInsets;
    public final ComposableContent content;
    public final int changed;
    /**
     * Bit mask of parameters the call left at their defaults; passed back unchanged, so sheetHost
     * picks the same defaults again.
     */
    public final int defaults;

    public SheetHostRestart(StateHolder visible, UiModifier modifier, String title, long titleColor, String message,
            long messageColor, long containerColor, boolean animated, NullaryFunction onDismiss, long outerPadding,
            long innerPadding, boolean applyInsets, ComposableContent content, int changed, int defaults) {
        this.visible = visible;
        this.modifier = modifier;
        this.title = title;
        this.titleColor = titleColor;
        this.message = message;
        this.messageColor = messageColor;
        this.containerColor = containerColor;
        this.animated = animated;
        this.onDismiss = onDismiss;
        this.outerPadding = outerPadding;
        this.innerPadding = innerPadding;
        this.applyInsets = applyInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Sets bit 1, Compose's force flag, on the saved changed bits before updateChangedFlags
        // adjusts them; defaults goes through untouched.
        UiHelpers.sheetHost(visible, modifier, title, titleColor, message, messageColor, containerColor, animated,
                onDismiss, outerPadding, innerPadding, applyInsets, content, (UiComposer) composer,
                UiHelpers.updateChangedFlags(changed | 1), defaults);
        // Returns Unit to satisfy the Kotlin function type of a restart block.
        return kotlin.Unit.INSTANCE;
    }
}
