// Stand-in: Compose's ScrollAxisRange, the scroll position a scrolling node reports to semantics.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function0;

/**
 * The current and the largest scroll position, read when asked.
 */
public final class SemanticsAction {
    public final Function0<Object> value;
    public final Function0<Object> maxValue;

    public SemanticsAction(Function0<Object> value, Function0<Object> maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }
}
