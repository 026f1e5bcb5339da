// Stand-in: a bounded object pool in place of androidx.core.util.Pools.SimplePool.
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;

/**
 * A pool of reusable lists holding at most maxSize of them.
 */
public final class ListPool {
    public final int maxSize;
    public final ArrayList<ArrayList<Object>> free = new ArrayList<>();

    public ListPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
