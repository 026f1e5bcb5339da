/*
 * Completion node whose behaviour depends on mode. In mode 0 it runs while the job is cancelling
 * and cancels the waiting continuation with the job's cancellation exception. In any other mode it
 * waits for completion and then resumes the continuation with Unit. For reusable continuations,
 * mode 0 first negotiates with the dispatcher's atomic STATE field so the cancellation is handed
 * over exactly once.
 */
package com.pellarix.gramsieve.internal;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CompletionHandler extends JobCompletionNode {
    public final Listener continuation;

    public final int mode;

    public CompletionHandler(Listener cont, int delegate) {
        super();
        this.mode = delegate;
        continuation = cont;
    }

    @Override
    public boolean onCancelling() {
        // Only mode 0 asks to be called at the cancelling stage; every other mode is called at
        // final completion.
        switch (mode) {
            case 0: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void invoke(Throwable cause) {
        switch (mode) {
            case 0: {
                CancellationException ex = job().getCancellationException();
                if (continuation.isReusable()) {
                    ReusableDispatch dispatched = (ReusableDispatch) continuation.delegate;
                    AtomicReferenceFieldUpdater updater = ReusableDispatch.STATE;
                    // A claimed state takes the cause and ends here; otherwise the state is
                    // cleared and the continuation is cancelled directly.
                    retry:
                    while (true) {
                        Object state = updater.get(dispatched);
                        MarkerToken claimed = StateMarkers.CLAIMED;
                        if (ObjectChecks.areEqual(state, claimed)) {
                            do {
                                if (updater.compareAndSet(dispatched, claimed, ex)) {
                                    return;
                                }
                            } while (updater.get(dispatched) == claimed);
                            continue;
                        }
                        // A Throwable already stored means a cancellation cause was recorded, so
                        // this handler returns without cancelling a second time.
                        if (state instanceof Throwable) {
                            return;
                        }
                        do {
                            if (updater.compareAndSet(dispatched, state, null)) {
                                break retry;
                            }
                        } while (updater.get(dispatched) == state);
                    }
                }
                continuation.cancel(ex);
                // Detaching happens only for non-reusable continuations; a reusable one stays
                // attached to its dispatcher.
                if (!continuation.isReusable()) {
                    continuation.detach();
                }
                break;
            }
            default: {
                continuation.resume(Unit.INSTANCE);
            }
        }
    }
}
