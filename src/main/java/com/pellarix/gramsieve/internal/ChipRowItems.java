package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * The chip row's content (UiHelpers.chipRow): one chip per item in a row, spacing apart, the item
 * at selectedIndex shown selected. A tap on a chip hands its index to the latest onSelect, which
 * onSelectState keeps current. Chips are minChipWidth wide, or maxChipWidth when that is smaller.
 */
public final class ChipRowItems implements ComposeSlot {
    public final List items;
    public final float chipWidth;
    public final float spacing;
    public final ChipColors colors;
    public final int selectedIndex;
    public final StateHolder onSelectState;

    public ChipRowItems(List items, float minChipWidth, float maxChipWidth, float spacing, ChipColors colors,
            int selectedIndex, StateHolder onSelectState) {
        this.items = items;
        this.chipWidth = Math.min(minChipWidth, maxChipWidth);
        this.spacing = spacing;
        this.colors = colors;
        this.selectedIndex = selectedIndex;
        this.onSelectState = onSelectState;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        RowMeasurePolicy policy = RowLayouts.measurePolicy(new ItemSpacing(spacing), ContextKeys.rowAlignment, composer, 6);
        int keyHash = composer.compoundKeyHash;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        LayoutCalls.updateNode(composer, NodeSetters.SET_POLICY, policy);
        LayoutCalls.updateNode(composer, NodeSetters.SET_LOCALS, composer.currentLocalMap());
        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, NodeSetters.SET_KEY_HASH);
        }
        RoundedCornerSpec shape = new RoundedCornerSpec(50.0F, 50.0F, 50.0F, 50.0F);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            NullaryFunction onClick = () -> ((UnaryFunction) onSelectState.getValue()).invoke(index);
            composer.startReplaceGroup(index);
            UiHelpers.chip(String.valueOf(items.get(i)), i == selectedIndex, onClick, true, colors, shape, chipWidth,
                    composer, 0);
            composer.endGroup(false);
        }
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
