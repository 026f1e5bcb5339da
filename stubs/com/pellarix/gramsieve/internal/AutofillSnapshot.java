// Stand-in: the semantics snapshot Compose's autofill keeps for the host view.
package com.pellarix.gramsieve.internal;

/**
 * The host, whether the snapshot is merged, the root node and the root's semantics.
 */
public final class AutofillSnapshot {
    public final OwnerRef owner;
    public final boolean merged;
    public final DelegatingNode root;
    public final AutofillData data;

    public AutofillSnapshot(OwnerRef owner, boolean merged, DelegatingNode root, AutofillData data) {
        this.owner = owner;
        this.merged = merged;
        this.root = root;
        this.data = data;
    }
}
