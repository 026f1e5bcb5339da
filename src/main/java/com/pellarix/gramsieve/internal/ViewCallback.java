package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Kind 0 forwards an accessibility event to the parent; any other kind starts read observation for
 * a scroll scope.
 */
public final class ViewCallback extends LambdaBase implements ComposeFunction {
    public final int kind;
    public final ComposeAccessibilityDelegate owner;

    public ViewCallback(ComposeAccessibilityDelegate owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AccessibilityEvent event = (AccessibilityEvent) obj;
                View view = this.owner.view;
                // The view must be attached, since a detached view has no parent to receive the
                // event.
                return view.getParent().requestSendAccessibilityEvent(view, event);
            }
            default: {
                ScrollObservationScope node = (ScrollObservationScope) obj;
                // Only scopes still registered are observed. A removed scope is skipped, yet still
                // returns Unit.
                if (node.allScopes.contains(node)) {
                    this.owner.view.getSnapshotObserver().observeReads(node, this.owner.scrollEventListener, new DelegateCallback(1, node, this.owner));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
