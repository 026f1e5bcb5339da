/*
 * Consumer that updates a ModeController. index 0 gathers input, then updates labels and
 * refreshes. Any other index first stores the item's id in total, or 0 for null, then does the
 * same updates.
 */
package com.pellarix.gramsieve.internal;

import java.util.function.Consumer;

public final class StateUpdater implements Consumer {
    public final int index;
    public final ModeController panel;

    public StateUpdater(ModeController panel, int i) {
        this.index = i;
        this.panel = panel;
    }

    @Override
    public final void accept(Object obj) {
        ModeController panel = this.panel;
        // The argument is cast to Item for both indices, before the index is checked.
        Item token = (Item) obj;
        switch (this.index) {
            case 0:
                panel.collectInput();
                panel.updateLabels();
                panel.refresh();
                return;
            default:
                panel.total = token == null ? 0L : token.id;
                panel.updateLabels();
                panel.refresh();
                return;
        }
    }
}
