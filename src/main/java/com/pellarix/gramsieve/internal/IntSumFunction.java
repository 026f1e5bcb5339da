package com.pellarix.gramsieve.internal;

import java.util.function.BiFunction;

public final class IntSumFunction implements BiFunction {
    @Override
    public Object apply(Object obj, Object obj2) {
        int a = ((Integer) obj).intValue();
        int b = ((Integer) obj2).intValue();
        // Both arguments must be non-null Integers. The sum wraps on overflow: MAX_VALUE + 1 gives
        // MIN_VALUE.
        return Integer.valueOf(Integer.sum(a, b));
    }
}
