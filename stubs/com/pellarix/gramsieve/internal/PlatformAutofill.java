// Stand-in: Compose's PlatformAutofillManager, built on android.view.autofill.AutofillManager.
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.autofill.AutofillManager;

/**
 * Tells the platform autofill service (services) about virtual views that appear or vanish.
 */
public final class PlatformAutofill {
    public final Object services;

    public PlatformAutofill(AutofillManager services) {
        this.services = services;
    }

    public void notifyPresence(View view, int virtualId, boolean present) {
        ((AutofillManager) services).notifyViewVisibilityChanged(view, virtualId, present);
    }
}
