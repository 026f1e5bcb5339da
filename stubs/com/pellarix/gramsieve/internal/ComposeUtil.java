// Stand-in: Compose's ComposeUiNode companion as the popup layout reads it.
package com.pellarix.gramsieve.internal;

/**
 * The layout-node constructor and property setters; the same objects as in NodeSetters.
 */
public final class ComposeUtil {
    public static final NodeFactory CONSTRUCTOR = NodeSetters.CONSTRUCTOR;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetters.SET_POLICY;
    public static final NodeSetter SET_LOCAL_MAP = NodeSetters.SET_LOCALS;
    public static final NodeSetter SET_MODIFIER = NodeSetters.SET_MODIFIER;
    public static final NodeSetter SET_KEY_HASH = NodeSetters.SET_KEY_HASH;

    private ComposeUtil() {
    }
}
