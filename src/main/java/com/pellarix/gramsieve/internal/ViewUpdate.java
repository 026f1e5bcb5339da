package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * Re-applies the filter to a host object's view tree, run as a posted task or on a click; opcode
 * 3 (after a flush) also asks for a new layout.
 */
public final class ViewUpdate implements Runnable, View.OnClickListener {
    public final MenuItemInjector host;
    public final Object target;
    public final int opcode;

    public ViewUpdate(MenuItemInjector host, Object target, int opcode) {
        this.host = host;
        this.target = target;
        this.opcode = opcode;
    }

    @Override
    public void run() {
        if (host.disabled) {
            return;
        }
        host.applyToViewTree(target);
        View view = MenuItemInjector.findView(target);
        if (opcode == 3 && view != null) {
            ViewFilterUtils.requestLayoutWithParent(view);
        }
    }

    @Override
    public void onClick(View view) {
        run();
    }
}
