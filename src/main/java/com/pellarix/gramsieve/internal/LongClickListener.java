package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * Long-click blocker: consumes the long click while the supplier says so.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final java.util.function.BooleanSupplier supplier;

    public LongClickListener(int kind, java.util.function.BooleanSupplier supplier) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public boolean onLongClick(View v) {
        return supplier.getAsBoolean();
    }
}
