package com.pellarix.gramsieve.internal;

import java.util.Arrays;

/**
 * A small holder used two ways. On the log queue it is an action of some kind with its payload
 * (kind 1 reopens the log files for a Context, kind 2 sets the host); run runs a Runnable payload.
 * As a pointer-id set, keys holds the ids (a long[]) and count how many are used.
 */
public final class PendingAction {
    public int kind;
    public Object payload;
    public Object keys;
    public int count;

    public void run() {
        if (payload instanceof Runnable) {
            ((Runnable) payload).run();
        }
    }

    public boolean contains(long id) {
        long[] ids = (long[]) keys;
        for (int i = 0; i < count; i++) {
            if (ids[i] == id) return true;
        }
        return false;
    }

    /** Removes the id, shifting later ids one slot left; false when it was not there. */
    public boolean remove(long id) {
        long[] ids = (long[]) keys;
        for (int i = 0; i < count; i++) {
            if (ids[i] == id) {
                System.arraycopy(ids, i + 1, ids, i, count - i - 1);
                count--;
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return keys instanceof long[] ? Arrays.toString(Arrays.copyOf((long[]) keys, count)) : "PendingAction(" + kind + ")";
    }
}
