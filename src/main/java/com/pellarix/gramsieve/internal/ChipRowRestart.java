/*
 * Captures every argument of one UiHelpers.chipRow call so that the row can be recomposed on its
 * own. invoke replays that call with the composer it is given.
 */
package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * Restart block of UiHelpers.chipRow: recomposes the row with the captured arguments.
 */
public final class ChipRowRestart implements BinaryFunction {
    public final List items;
    public final int selectedIndex;
    public final UiModifier modifier;
    public final ChipColors colors;
    public final float minChipWidth;
    public final float maxChipWidth;
    public final float rowHeight;
    public final float spacing;
    public final UnaryFunction onSelect;
    /**
     * The changed flags of the captured call. They are reused on each restart.
     */
    public final int changed;

    public ChipRowRestart(List items, int selectedIndex, UiModifier modifier, ChipColors colors, float minChipWidth,
            float maxChipWidth, float rowHeight, float spacing, UnaryFunction onSelect, int changed) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.colors = colors;
        this.minChipWidth = minChipWidth;
        this.maxChipWidth = maxChipWidth;
        this.rowHeight = rowHeight;
        this.spacing = spacing;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing 1 sets the lowest changed bit before UiHelpers.updateChangedFlags adjusts the
        // flags for this call. The force argument is not read.
        UiHelpers.chipRow(items, selectedIndex, modifier, colors, minChipWidth, maxChipWidth, rowHeight, spacing,
                onSelect, (UiComposer) composer, UiHelpers.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
