package com.pellarix.gramsieve.internal;

/**
 * A remembered holder: a readable value, plus the pin bookkeeping of a list item (key, source,
 * index, its parent holder, and how many times it is pinned).
 */
public final class StateHolder implements ReadableState {
    public final Object key;
    public final Object source;
    public int index;
    public int pinCount;
    public StateHolder parentHandle;
    public final MutableState parentState = ContextUtil.stateOf(null);
    private volatile Object value;

    public StateHolder(Object key, Object source) {
        this.key = key;
        this.source = source;
        this.value = source;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** The first pin also pins the parent, so the chain stays kept while anything below is. */
    public void pin() {
        if (pinCount == 0) {
            StateHolder parent = (StateHolder) parentState.getValue();
            if (parent != null) {
                parent.pin();
            }
            parentHandle = parent;
        }
        pinCount++;
    }

    /** The last release frees the parent pin taken in pin. */
    public void release() {
        if (pinCount <= 0) {
            return;
        }
        pinCount--;
        if (pinCount == 0 && parentHandle != null) {
            parentHandle.release();
            parentHandle = null;
        }
    }
}
