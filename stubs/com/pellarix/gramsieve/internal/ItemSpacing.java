// Stand-in: Compose's Arrangement.spacedBy(space), children placed from the start with a fixed gap.
package com.pellarix.gramsieve.internal;

/**
 * A horizontal arrangement: children side by side from the start edge (the right one in RTL),
 * spacing dp apart.
 */
public final class ItemSpacing implements ScrollConsumer {
    public final float spacing;

    public ItemSpacing(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public void consumeScroll(ScrollContainer density, int totalSize, int[] sizes, LayoutDirection direction, int[] out) {
        int gap = density.roundToPx(spacing);
        int position = 0;
        for (int i = 0; i < sizes.length; i++) {
            out[i] = direction == LayoutDirection.Rtl ? totalSize - position - sizes[i] : position;
            position += sizes[i] + gap;
        }
    }
}
