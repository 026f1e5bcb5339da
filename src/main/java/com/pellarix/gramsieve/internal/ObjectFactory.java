package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * Creates the value for a missing map key (given to Map.computeIfAbsent); the kind picks what:
 * 5 gives a hit counter (AtomicLong), 7, 8 and 9 give an empty list.
 */
public final class ObjectFactory implements Function<Object, Object> {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        switch (kind) {
            case 5:
                return new AtomicLong();
            case 7:
            case 8:
            case 9:
                return new ArrayList<>();
            default:
                throw new IllegalStateException(String.valueOf(kind));
        }
    }
}
