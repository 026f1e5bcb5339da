/*
 * Forwards every accessibility callback of a view to one platform View.AccessibilityDelegate. Two
 * methods change the types on the way. The node provider comes back wrapped in a
 * ColorTransformHolder of kind 1. Node info arrives as a NodeInfoWrapper, and its info field is
 * handed to the platform.
 */
package com.pellarix.gramsieve.internal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * A view's accessibility callbacks; each one by default does what the platform does
 * (platformDelegate), so subclasses override only what they change.
 */
public class ViewAccessibilityDelegate {
    /**
     * Created with the instance and never replaced, so every forwarding method reaches the same
     * platform delegate and its default behavior.
     */
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();

    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        return platformDelegate.dispatchPopulateAccessibilityEvent(view, event);
    }

    /** The view's node provider as a holder of kind 1, or null when the view has none. */
    public ColorTransformHolder getAccessibilityNodeProvider(View view) {
        // Checked for null before wrapping, so a view without a provider yields null and not a
        // holder around nothing.
        AccessibilityNodeProvider provider = platformDelegate.getAccessibilityNodeProvider(view);
        return provider == null ? null : new ColorTransformHolder(1, provider);
    }

    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        platformDelegate.onPopulateAccessibilityEvent(view, event);
    }

    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // The platform fills the AccessibilityNodeInfo inside the wrapper, so the changes show
        // through nodeInfo.
        AccessibilityNodeInfo info = nodeInfo.info;
        platformDelegate.onInitializeAccessibilityNodeInfo(view, info);
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        platformDelegate.onInitializeAccessibilityEvent(view, event);
    }

    /**
     * The returned boolean is the platform's answer on whether the child's event may be sent on.
     */
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return platformDelegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        return platformDelegate.performAccessibilityAction(view, action, arguments);
    }

    public void sendAccessibilityEvent(View view, int eventType) {
        platformDelegate.sendAccessibilityEvent(view, eventType);
    }

    public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
        platformDelegate.sendAccessibilityEventUnchecked(view, event);
    }
}
