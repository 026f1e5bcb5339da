/*
 * Caps map size by dropping the eldest entry after each insertion once the size exceeds a limit
 * chosen by sizePolicy.
 */
package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache2 extends LinkedHashMap {
    public final int sizePolicy;

    public LruCache2() {
        super();
        // The default constructor uses insertion order and policy 8, which gives a 128-entry cap.
        this.sizePolicy = 8;
    }

    public LruCache2(int initialCapacity, float loadFactor, boolean accessOrder, int sizePolicy) {
        super(initialCapacity, loadFactor, accessOrder);
        this.sizePolicy = sizePolicy;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // Each insert past the cap removes one entry; for example, policy 4 keeps at most 64, and
        // unknown policies fall back to 256.
        switch (sizePolicy) {
            case 0: return size() > 512;
            case 1: return size() > 256;
            case 2: return size() > 1000;
            case 3: return size() > 1000;
            case 4: return size() > 64;
            case 5: return size() > 64;
            case 6: return size() > 128;
            case 7: return size() > 512;
            case 8: return size() > 128;
            default: return size() > 256;
        }
    }
}
