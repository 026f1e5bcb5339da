package com.pellarix.gramsieve.internal;

/**
 * What a value effect hands back: disposing of it clears the state the effect filled in. Kind 0
 * clears the held value to null; kind 1 first runs the pending action it holds, then clears it.
 */
public final class ValueEffectHandle implements Disposable {
    public final int kind;
    public final MutableValue target;

    public ValueEffectHandle(int kind, MutableValue target) {
        this.kind = kind;
        this.target = target;
    }

    public void dispose() {
        if (kind == 1 && target.getValue() instanceof PendingAction) {
            ((PendingAction) target.getValue()).run();
        }
        target.setValue(null);
    }
}
