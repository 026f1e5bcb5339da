/*
 * Fixed-capacity LIFO pool backed by an array; size marks the next free slot.
 */
package com.pellarix.gramsieve.internal;

public class ObjectPool {
    public final Object[] items;
    public int size;

    public ObjectPool() {
        // Default capacity is 256 slots.
        this.items = new Object[256];
    }

    public ObjectPool(int i) {
        // Rejects capacities of zero or below through FailureHelper.
        if (i <= 0) {
            FailureHelper.throwIllegalArgumentMessage("The max pool size must be > 0");
            throw null;
        }
        this.items = new Object[i];
    }

    public Object acquire() {
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        Object[] objArr = this.items;
        Object obj = objArr[i2];
        // getClass() serves as a null check on the popped element. The slot is then cleared so
        // that the pool no longer references the object it hands out.
        obj.getClass();
        objArr[i2] = null;
        this.size--;
        return obj;
    }

    /**
     * Silently ignores the object when the pool is full, and does not check whether it is already
     * pooled.
     */
    public void release(Poolable poolable) {
        int i = this.size;
        Object[] objArr = this.items;
        if (i < objArr.length) {
            objArr[i] = poolable;
            this.size = i + 1;
        }
    }

    /**
     * Scans the live slots for the same instance, by identity, before pushing. A repeat goes to
     * FailureHelper, and a full pool returns false.
     */
    public boolean tryRelease(Object obj) {
        obj.getClass();
        int i = 0;
        while (true) {
            int i2 = this.size;
            Object[] objArr = this.items;
            if (i < i2) {
                if (objArr[i] == obj) {
                    FailureHelper.throwIllegalStateMessage("Already in the pool!");
                    return false;
                }
                i++;
            } else {
                if (i2 >= objArr.length) {
                    return false;
                }
                objArr[i2] = obj;
                this.size = i2 + 1;
                return true;
            }
        }
    }
}
