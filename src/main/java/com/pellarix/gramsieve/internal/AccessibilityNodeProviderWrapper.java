/*
 * Adapts an AccessibilityNodeProvider to a ColorTransformHolder delegate. Node creation, focus
 * lookup, actions and extra-data requests are forwarded to the delegate. Where the delegate
 * returns a NodeInfoWrapper, it is unwrapped to its platform AccessibilityNodeInfo, and a null
 * from the delegate is passed back as null.
 */
package com.pellarix.gramsieve.internal;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderWrapper extends AccessibilityNodeProvider {
    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // Text search is not forwarded to the delegate. getClass only makes a null delegate throw,
        // and the result is always null.
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoWrapper nodeInfo = this.delegate.getFallback(i);
        if (nodeInfo != null) {
            return nodeInfo.info;
        }
        return null;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.delegate.onPerformAction(i, i2, bundle);
    }

    public final ColorTransformHolder delegate;

    public AccessibilityNodeProviderWrapper(ColorTransformHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        // The platform node is wrapped before it goes to the delegate's onCommand, together with
        // the requested key and arguments.
        NodeInfoWrapper nodeInfo = new NodeInfoWrapper(accessibilityNodeInfo);
        this.delegate.onCommand(i, nodeInfo, str, bundle);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfoWrapper nodeInfo = this.delegate.getItem(i);
        if (nodeInfo == null) return null;
        return nodeInfo.info;
    }
}
