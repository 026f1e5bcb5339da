package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A dispatched continuation whose cancellable wrapper may be reused; STATE holds that wrapper,
 * StateMarkers.CLAIMED while one is being claimed, or a cancellation cause left for it.
 */
public final class ReusableDispatch extends DispatchingContinuation {
    private volatile Object reusableState;

    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(ReusableDispatch.class, Object.class, "reusableState");

    public ReusableDispatch(BaseDispatcher dispatcher, InnerContinuation delegate) {
        super(dispatcher, delegate);
    }
}
