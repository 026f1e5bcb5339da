package com.pellarix.gramsieve.internal;

import java.lang.ref.WeakReference;

/**
 * A weak reference to the host object a log entry currently belongs to; EMPTY for none.
 */
public final class OwnerTag {
    public static final OwnerTag EMPTY = new OwnerTag(null);

    public final WeakReference<Object> ref;

    public OwnerTag(Object owner) {
        this.ref = new WeakReference<>(owner);
    }
}
