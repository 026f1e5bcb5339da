package com.pellarix.gramsieve.internal;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility node as the delegates pass it around: the platform node it wraps.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
