// Stand-in: Compose's columnMeasurePolicy.
package com.pellarix.gramsieve.internal;

/**
 * The column policy for an alignment, remembered while the alignment stays the same.
 */
public final class ColumnLayouts {
    public static ColumnPolicy policy(HorizontalAlign alignment, UiComposer composer, int changed) {
        boolean alignmentChanged = composer.changed(alignment);
        Object remembered = composer.rememberedValue();
        if (alignmentChanged || remembered == SpacingDefaults.Default) {
            remembered = new ColumnPolicy(alignment);
            composer.updateRememberedValue(remembered);
        }
        return (ColumnPolicy) remembered;
    }
}
