/*
 * When the composer restarts, calls UiHelpers.dismissHandler again with the captured enabled flag
 * and callback. The changed flags are passed through updateChangedFlags with bit 1 set, and the
 * result is always Unit.
 */
package com.pellarix.gramsieve.internal;

/**
 * Restart block of UiHelpers.dismissHandler.
 */
public final class DismissHandlerRestart implements BinaryFunction {
    public final boolean enabled;
    public final NullaryFunction onDismiss;
    public final int changed;

    public DismissHandlerRestart(boolean enabled, NullaryFunction onDismiss, int changed) {
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        UiHelpers.dismissHandler(enabled, onDismiss, (UiComposer) composer, UiHelpers.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
