// Stand-in: Compose's ColumnScope, the receiver of a column's (or card's) content.
package com.pellarix.gramsieve.internal;

/**
 * The scope a column hands its content; this stand-in has no column-only modifiers, so it is a
 * single marker instance.
 */
public final class ColumnScope {
    public static final ColumnScope INSTANCE = new ColumnScope();

    private ColumnScope() {
    }
}
