// Stand-in: Compose's column measure policy, as set on a layout node.
package com.pellarix.gramsieve.internal;

/**
 * Stacks children top to bottom, each placed across the width by alignment.
 */
public final class ColumnPolicy {
    public final HorizontalAlign alignment;

    public ColumnPolicy(HorizontalAlign alignment) {
        this.alignment = alignment;
    }
}
