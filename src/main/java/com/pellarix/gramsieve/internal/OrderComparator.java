/*
 * Comparator for HostSlot objects with two modes, picked by the constructor used. Mode 0 wraps any
 * comparator and breaks its ties with ComposeHost.ORDER on each slot's host. Mode 1 wraps another
 * OrderComparator and breaks any remaining ties by slot index. So a mode 1 instance around a mode
 * 0 instance orders by delegate, then host, then index.
 */
package com.pellarix.gramsieve.internal;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    /**
     * 0 when built from a plain Comparator, 1 when built from another OrderComparator; compare
     * treats every non-zero value like 1.
     */
    public final int mode;
    public final Comparator delegate;

    public OrderComparator(Comparator comparator) {
        this.mode = 0;
        this.delegate = comparator;
    }

    public OrderComparator(OrderComparator comparator) {
        this.mode = 1;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                // Ties are broken by the host order.
                int c = this.delegate.compare(obj, obj2);
                if (c == 0) {
                    // Both arguments must be HostSlot here or the casts throw ClassCastException;
                    // the delegate itself receives them uncast.
                    c = ComposeHost.ORDER.compare(((HostSlot) obj).host, ((HostSlot) obj2).host);
                }
                return c;
            }
            default: {
                // Ties are broken by the slot index.
                int c = ((OrderComparator) this.delegate).compare(obj, obj2);
                return c == 0 ? LifecycleUtils.compareValues(Integer.valueOf(((HostSlot) obj).index), Integer.valueOf(((HostSlot) obj2).index)) : c;
            }
        }
    }
}
