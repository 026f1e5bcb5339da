package com.pellarix.gramsieve.internal;

/**
 * Helpers for walking chain nodes.
 */
public final class NodeUtil {
    private NodeUtil() {
    }

    /** Pops the last node of the stack, or null when it is null or empty. */
    public static ChainNode pop(ObjectVector stack) {
        return stack == null || stack.size == 0 ? null : (ChainNode) stack.removeLast();
    }

    /** The coordinator placing node; a node of the given kind must have one. */
    public static Object requireCoordinator(ChainNode node, int kind) {
        if (node.coordinator == null) {
            throw new IllegalStateException("No coordinator for node kind " + kind);
        }
        return node.coordinator;
    }

    /** The coordinates of a pointer input node of the given kind. */
    public static PointerTracker createPointerTracker(PointerInputNode node, int kind) {
        if (node.transform == null) {
            throw new IllegalStateException("No coordinator for node kind " + kind);
        }
        return new PointerTracker(node.transform, node.size);
    }

    /** Pops the last node of the stack, or null when it is null or empty. */
    public static ModifierNodeBase popLast(ArrayBuffer stack) {
        return stack == null || stack.size == 0 ? null : (ModifierNodeBase) stack.removeAt(stack.size - 1);
    }
}
