// Stand-in: Compose's ComposeUiNode constructor and setters, as read by composable bodies.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function2;

/**
 * The layout node constructor and its four setters; each setter forwards to the one in NodeSetters.
 */
@SuppressWarnings("unchecked")
public final class NodeKeys {
    public static final StyleSource CONSTRUCTOR = StyleSource.NODE;
    public static final LambdaHolder SET_MEASURE_POLICY = new LambdaHolder(3, (Function2<Object, Object, Object>) (Object) NodeSetters.setMeasurePolicy);
    public static final LambdaHolder SET_LOCALS = new LambdaHolder(3, (Function2<Object, Object, Object>) (Object) NodeSetters.setLocalMap);
    public static final LambdaHolder SET_KEY_HASH = new LambdaHolder(3, (Function2<Object, Object, Object>) (Object) NodeSetters.setCompositeKeyHash);
    public static final LambdaHolder SET_MODIFIER = new LambdaHolder(3, (Function2<Object, Object, Object>) (Object) NodeSetters.setModifier);

    private NodeKeys() {
    }
}
