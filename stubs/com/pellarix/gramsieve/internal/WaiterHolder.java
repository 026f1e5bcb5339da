// Stand-in: kotlinx.coroutines' WaiterEB, a waiter parked while the channel's buffer expands.
package com.pellarix.gramsieve.internal;

/**
 * Wraps the waiter of a slot during buffer expansion.
 */
public final class WaiterHolder {
    public final SlotWaiter waiter;

    public WaiterHolder(SlotWaiter waiter) {
        this.waiter = waiter;
    }
}
