// Stand-in: one registered receiver of autofill changes.
package com.pellarix.gramsieve.internal;

/**
 * The host view, the autofill service to tell about values and presence, and the focus handler.
 */
public final class PendingChange {
    public final ContentCaptureView view;
    public final PlatformAutofill cache;
    public final KeyedObserverWrapper handler;

    public PendingChange(ContentCaptureView view, PlatformAutofill cache, KeyedObserverWrapper handler) {
        this.view = view;
        this.cache = cache;
        this.handler = handler;
    }
}
