// Stand-in: Compose's AndroidComposeViewAccessibilityDelegateCompat, only its scroll-event reporting.
package com.pellarix.gramsieve.internal;

/**
 * Tells accessibility services about scrolling in a Compose view: scrollEventListener observes a
 * scroll scope's position (ViewCallback kind 1) and a change is sent as an event through the
 * view's parent (sendEvent, ViewCallback kind 0).
 */
public final class ComposeAccessibilityDelegate {
    public final ComposeView view;
    public final ViewCallback scrollEventListener = new ViewCallback(this, 1);
    public final ViewCallback sendEvent = new ViewCallback(this, 0);

    public ComposeAccessibilityDelegate(ComposeView view) {
        this.view = view;
    }
}
