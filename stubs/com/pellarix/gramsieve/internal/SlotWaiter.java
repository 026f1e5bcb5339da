// Stand-in: kotlinx.coroutines' Waiter, a suspended sender or receiver parked in a channel slot.
package com.pellarix.gramsieve.internal;

/**
 * A coroutine waiting in a channel slot.
 */
public interface SlotWaiter {
}
