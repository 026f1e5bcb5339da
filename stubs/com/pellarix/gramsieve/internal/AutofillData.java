// Stand-in: Compose's SemanticsConfiguration, the semantics properties of one node.
package com.pellarix.gramsieve.internal;

/**
 * A node's semantics properties by key.
 */
public final class AutofillData {
    public final SemanticsScope properties = new SemanticsScope();
}
