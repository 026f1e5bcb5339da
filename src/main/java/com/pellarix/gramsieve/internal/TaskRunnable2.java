package com.pellarix.gramsieve.internal;

import android.view.View;

import java.util.List;

/**
 * A deferred task of a host hook; the opcode picks it: 12 collapses the tracked message list, 10
 * drops the filter state of deleted message ids, 8 opens a preference's view again.
 */
public final class TaskRunnable2 implements Runnable, View.OnClickListener {
    public final Object host;
    public final Object first;
    public final Object second;
    public final int opcode;

    public TaskRunnable2(Object host, Object first, Object second, int opcode) {
        this.host = host;
        this.first = first;
        this.second = second;
        this.opcode = opcode;
    }

    @Override
    public void run() {
        switch (opcode) {
            case 12: {
                MenuItemInjector injector = (MenuItemInjector) host;
                // The pending flag is cleared first, so a later bind can schedule again.
                injector.collapsePending = false;
                if (!injector.suspended && injector.currentTarget.get() == first) {
                    injector.applyToViewTree(second);
                }
                return;
            }
            case 10: {
                MenuItemInjector injector = (MenuItemInjector) host;
                injector.forgetMessages((List) first);
                return;
            }
            case 8: {
                if (second instanceof View) {
                    ((View) second).performClick();
                }
                return;
            }
            default:
                throw new IllegalStateException(String.valueOf(opcode));
        }
    }

    @Override
    public void onClick(View view) {
        run();
    }
}
