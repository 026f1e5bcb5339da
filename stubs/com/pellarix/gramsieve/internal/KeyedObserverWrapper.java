// Stand-in: the focus reporting of Compose's autofill manager.
package com.pellarix.gramsieve.internal;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;

/**
 * Reports a virtual view gaining focus (onClosed, entered with the host's visible bounds) or
 * losing it (onOpened, exited) to the platform autofill service.
 */
public final class KeyedObserverWrapper {
    public final View view;
    public final AutofillManager manager;

    public KeyedObserverWrapper(View view, AutofillManager manager) {
        this.view = view;
        this.manager = manager;
    }

    public void onClosed(int virtualId) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        manager.notifyViewEntered(view, virtualId, bounds);
    }

    public void onOpened(int virtualId) {
        manager.notifyViewExited(view, virtualId);
    }
}
