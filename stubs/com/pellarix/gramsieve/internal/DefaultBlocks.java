// Stand-in: the placement blocks of layouts that have no child to place.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function1;

/**
 * Placement blocks that place nothing, for childless layouts of no size, the minimum size or the
 * maximum size.
 */
public final class DefaultBlocks {
    private static final Function1<Object, Object> NOTHING = scope -> Unit.INSTANCE;

    public static final Function1<Object, Object> NO_CHILD_BLOCK = NOTHING;
    public static final Function1<Object, Object> MIN_SIZE_BLOCK = NOTHING;
    public static final Function1<Object, Object> MAX_SIZE_BLOCK = NOTHING;

    private DefaultBlocks() {
    }
}
