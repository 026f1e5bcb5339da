// Stand-in: Compose's Composer.Empty, what rememberedValue returns for a slot not yet written.
package com.pellarix.gramsieve.internal;

/**
 * The empty-slot sentinel; it is the same object as SpacingDefaults.Default so every caller
 * compares against one value.
 */
public final class SlotDefaults {
    public static final EmptySlot empty = SpacingDefaults.Default;

    private SlotDefaults() {
    }
}
