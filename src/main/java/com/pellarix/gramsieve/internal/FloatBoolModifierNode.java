/*
 * Modifier node holding an amount and an enabled flag. createSnapshot copies both into a
 * FloatBoolSnapshot, reusing and overwriting the previous snapshot when it has that type and
 * allocating a new one otherwise, including when it is null.
 */
package com.pellarix.gramsieve.internal;

public final class FloatBoolModifierNode extends ModifierNodeBase implements SnapshotSource {
    public float amount;
    public boolean enabled;

    @Override
    public final Object createSnapshot(Object previous) {
        FloatBoolSnapshot floatBoolSnapshot;
        if (previous instanceof FloatBoolSnapshot) {
            floatBoolSnapshot = (FloatBoolSnapshot) previous;
        } else {
            floatBoolSnapshot = null;
        }
        if (floatBoolSnapshot == null) {
            floatBoolSnapshot = new FloatBoolSnapshot();
        }
        floatBoolSnapshot.amount = this.amount;
        floatBoolSnapshot.enabled = this.enabled;
        return floatBoolSnapshot;
    }
}
