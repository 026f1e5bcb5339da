// Stand-in: Compose's sendScrollEventIfNeeded block of the accessibility delegate.
package com.pellarix.gramsieve.internal;

import android.view.accessibility.AccessibilityEvent;

/**
 * Kind 1 reads a scroll scope's position and, when it moved since the last report, sends a
 * TYPE_VIEW_SCROLLED event for the scope's node with the scroll deltas and remembers the new
 * position. Other kinds do nothing.
 */
public final class DelegateCallback implements NullaryFunction {
    public final int kind;
    public final ScrollObservationScope scope;
    public final ComposeAccessibilityDelegate owner;

    public DelegateCallback(int kind, ScrollObservationScope scope, ComposeAccessibilityDelegate owner) {
        this.kind = kind;
        this.scope = scope;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            float x = ScrollObservationScope.valueOf(scope.horizontalScroll);
            float y = ScrollObservationScope.valueOf(scope.verticalScroll);
            if (x != scope.oldXValue || y != scope.oldYValue) {
                AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_SCROLLED);
                event.setSource(owner.view, scope.semanticsNodeId);
                event.setScrollDeltaX(Math.round(x - scope.oldXValue));
                event.setScrollDeltaY(Math.round(y - scope.oldYValue));
                scope.oldXValue = x;
                scope.oldYValue = y;
                if (owner.view.getParent() != null) {
                    owner.sendEvent.invoke(event);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
