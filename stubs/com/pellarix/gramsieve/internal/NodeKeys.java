// Stand-in: Compose's ComposeUiNode constructor and setters, as read by composable bodies.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function2;

/**
 * The layout node constructor and its four setters; each setter forwards to the one in NodeSetters.
 */
public final class NodeKeys {
    public static final StyleSource CONSTRUCTOR = StyleSource.NODE;
    public static final LambdaHolder SET_MEASURE_POLICY = new LambdaHolder(3, forward(NodeSetters.setMeasurePolicy));
    public static final LambdaHolder SET_LOCALS = new LambdaHolder(3, forward(NodeSetters.setLocalMap));
    public static final LambdaHolder SET_KEY_HASH = new LambdaHolder(3, forward(NodeSetters.setCompositeKeyHash));
    public static final LambdaHolder SET_MODIFIER = new LambdaHolder(3, forward(NodeSetters.setModifier));

    /** The setter as a two-argument lambda (node, value). */
    private static Function2<Object, Object, Object> forward(NodeSetter setter) {
        return (node, value) -> {
            setter.invoke(node, value);
            return Unit.INSTANCE;
        };
    }

    private NodeKeys() {
    }
}
