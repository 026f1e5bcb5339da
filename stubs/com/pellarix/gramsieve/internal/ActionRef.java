// Stand-in: the lambdas that read a scrolling node's position for its semantics.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function0;

/**
 * Reads the node's scroll position (kind 0) or its largest position (kind 1) as a float.
 */
public final class ActionRef implements Function0<Object> {
    public final OrientedLayoutNode node;
    public final int kind;

    public ActionRef(OrientedLayoutNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        OrientedState state = node.measurePolicy;
        return (float) (kind == 0 ? state.value.getIntValue() : state.maxValue.getIntValue());
    }
}
