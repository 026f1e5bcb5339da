/*
 * Holds an observable list of composable slots and renders them in order inside one restart group.
 * addSlot wraps an owner and an action in a composable lambda and appends it. compose hands the
 * modifier and change bits to each slot and registers itself to run again on recomposition.
 */
package com.pellarix.gramsieve.internal;

public final class ContentSlotHost {
    public final ObservableList slots = new ObservableList();

    public static void addSlot(ContentSlotHost contentSlotHost, Owner owner, ZeroArgAction zeroArgAction) {
        contentSlotHost.slots.add(new ComposeLambda(262103052, true, new ContentLambda3(owner, zeroArgAction)));
    }

    public final void compose(Modifier2 modifier3, Composer composer, int i) {
        composer.startRestartGroup(1320309496);
        // Bits 0x6 and 0x30 record whether the modifier and this host changed.
        int i2 = (composer.changed(modifier3) ? 4 : 2) | i | (composer.changed(this) ? 32 : 16);
        // The slots render unless the change flags allow skipping, in which case the whole group
        // is skipped.
        if (composer.shouldRun(i2 & 1, (i2 & 19) != 18)) {
            ObservableList observableList = this.slots;
            int size = observableList.size();
            for (int i3 = 0; i3 < size; i3++) {
                ((ComposeSlot) observableList.get(i3)).render(modifier3, composer, i2 & 14);
            }
        } else {
            composer.skipGroup();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda captures the original flags and modifier, so recomposition reruns
            // compose with the same inputs.
            recomposeScope.block = new RestartGroupLambda(i, 6, this, modifier3);
        }
    }
}
