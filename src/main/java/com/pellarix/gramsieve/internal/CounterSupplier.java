package com.pellarix.gramsieve.internal;

import android.view.ViewGroup;

import java.util.Collection;
import java.util.function.LongSupplier;

/**
 * A count read on demand from a held object: a list view's number of shown rows, a collection's
 * size, or another supplier's value (kind tells the callers' use apart; 0 is a host list view).
 */
public final class CounterSupplier implements LongSupplier {
    public final int kind;
    public final Object target;

    public CounterSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public long getAsLong() {
        Object source = target;
        if (source instanceof LongSupplier) {
            return ((LongSupplier) source).getAsLong();
        }
        if (source instanceof Collection) {
            return ((Collection<?>) source).size();
        }
        if (source instanceof ViewGroup) {
            return ((ViewGroup) source).getChildCount();
        }
        return -1L;
    }
}
