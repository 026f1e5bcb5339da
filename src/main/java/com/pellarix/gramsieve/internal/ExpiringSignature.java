package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExpiringSignature {
    public final List expected;
    public final long expiresAt;
    public final int size;
    public final long sourceId;

    public ExpiringSignature(long sourceId, ArrayList arrayList, long expiresAt) {
        this.sourceId = sourceId;
        // The copy means later changes to arrayList have no effect.
        this.expected = Collections.unmodifiableList(new ArrayList(arrayList));
        this.size = expected.size();
        this.expiresAt = expiresAt;
    }

    /**
     * Fails once expiresAt, in epoch millis, has passed. An empty expected list matches any
     * object. Otherwise the field must be a List of equal length whose entries, read as ints with
     * 0 as fallback, equal expected in order.
     */
    public final boolean matches(Object obj) {
        if (expiresAt < System.currentTimeMillis()) {
            return false;
        }
        if (expected.isEmpty()) {
            return true;
        }
        Object field = ReflectUtil2.getField(obj, NativeBridge.text(7807949644182502121L, 2391514425259354442L));
        if (!(field instanceof List)) {
            return false;
        }
        List list = (List) field;
        if (list.size() != expected.size()) {
            return false;
        }
        for (int i = 0; i < expected.size(); i++) {
            if (ReflectUtil2.asInt(0, list.get(i)) != ((Integer) expected.get(i)).intValue()) {
                return false;
            }
        }
        return true;
    }
}
