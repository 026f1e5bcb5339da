package com.pellarix.gramsieve.internal;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * A holder whose kind tells which of its merged roles it plays around value: 1 an accessibility
 * node provider (value the platform provider) whose nodes it hands out as NodeInfoWrapper;
 * 16 a drag event being dispatched (value the DragEvent).
 */
public class ColorTransformHolder {
    public final int kind;
    public final Object value;

    /** For subclasses that keep their own role and value (CounterBuffer): plays no role here. */
    protected ColorTransformHolder() {
        this(0, null);
    }

    public ColorTransformHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    private AccessibilityNodeProvider provider() {
        return kind == 1 ? (AccessibilityNodeProvider) value : null;
    }

    private static NodeInfoWrapper wrap(AccessibilityNodeInfo info) {
        return info == null ? null : new NodeInfoWrapper(info);
    }

    /** The node of a virtual view id, or null when there is none. */
    public NodeInfoWrapper getItem(int virtualViewId) {
        AccessibilityNodeProvider provider = provider();
        return provider == null ? null : wrap(provider.createAccessibilityNodeInfo(virtualViewId));
    }

    /** The node holding the given kind of focus, or null. */
    public NodeInfoWrapper getFallback(int focus) {
        AccessibilityNodeProvider provider = provider();
        return provider == null ? null : wrap(provider.findFocus(focus));
    }

    /** Performs an accessibility action on a virtual view; true when it was handled. */
    public boolean onPerformAction(int virtualViewId, int action, Bundle arguments) {
        AccessibilityNodeProvider provider = provider();
        return provider != null && provider.performAction(virtualViewId, action, arguments);
    }

    /** Adds the requested extra data to a virtual view's node. */
    public void onCommand(int virtualViewId, NodeInfoWrapper node, String extraDataKey, Bundle arguments) {
        AccessibilityNodeProvider provider = provider();
        if (provider != null) {
            provider.addExtraDataToAccessibilityNodeInfo(virtualViewId, node.info, extraDataKey, arguments);
        }
    }
}
