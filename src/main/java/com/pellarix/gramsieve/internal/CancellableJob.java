package com.pellarix.gramsieve.internal;

import java.util.concurrent.CancellationException;

/**
 * The job element of a context, as a dispatched resume checks it.
 */
public interface CancellableJob extends ContextElement {
    boolean isActive();

    CancellationException cancellationException();

    @Override
    default ContextKey getKey() {
        return ContextKeys.JOB;
    }
}
