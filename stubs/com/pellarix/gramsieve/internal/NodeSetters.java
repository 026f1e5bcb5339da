// Stand-in: Compose's ComposeUiNode companion: the node constructor and its property setters.
package com.pellarix.gramsieve.internal;

/**
 * The constructor and setters used when a layout node is emitted. Nodes built here keep their
 * measure policy, locals, key hash and modifier.
 */
public final class NodeSetters {
    /** The properties a layout node carries. */
    public static final class NodeProperties {
        public Object policy;
        public Object locals;
        public int keyHash;
        public Object modifier;
    }

    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor();
    public static final NodeConstructor nodeFactory = CONSTRUCTOR;
    public static final NodeSetter SET_POLICY = (node, value) -> ((NodeProperties) node).policy = value;
    public static final NodeSetter SET_LOCALS = (node, value) -> ((NodeProperties) node).locals = value;
    public static final NodeSetter SET_KEY_HASH = (node, value) -> ((NodeProperties) node).keyHash = (Integer) value;
    public static final NodeSetter SET_MODIFIER = (node, value) -> ((NodeProperties) node).modifier = value;
    public static final NodeSetter setMeasurePolicy = SET_POLICY;
    public static final NodeSetter setLocalMap = SET_LOCALS;
    public static final NodeSetter setCompositeKeyHash = SET_KEY_HASH;
    public static final NodeSetter setModifier = SET_MODIFIER;

    private NodeSetters() {
    }
}
