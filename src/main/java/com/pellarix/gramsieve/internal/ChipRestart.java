/*
 * Holds every argument of one chip call so the chip can be drawn again with the same values;
 * invoke takes the composer from its first argument and calls UiHelpers.chip with the stored
 * fields.
 */
package com.pellarix.gramsieve.internal;

/**
 * Restart block of UiHelpers.chip: recomposes the chip with the captured arguments.
 */
public final class ChipRestart implements BinaryFunction {
    public final String label;
    public final boolean selected;
    public final NullaryFunction onClick;
    public final boolean enabled;
    public final ChipColors colors;
    public final RoundedCornerSpec shape;
    public final float height;
    public final int changed;

    public ChipRestart(String label, boolean selected, NullaryFunction onClick, boolean enabled, ChipColors colors,
            RoundedCornerSpec shape, float height, int changed) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only composer is read from the arguments; changed gets its lowest bit set before
        // UiHelpers.updateChangedFlags derives the flags for this call.
        UiHelpers.chip(label, selected, onClick, enabled, colors, shape, height, (UiComposer) composer,
                UiHelpers.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
