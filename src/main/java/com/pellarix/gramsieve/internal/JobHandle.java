/*
 * Job contract covering lifecycle state, starting, cancellation with a cause, completion callbacks
 * that can run at the cancelling stage or immediately, child registration and awaiting a result.
 */
package com.pellarix.gramsieve.internal;

import java.util.concurrent.CancellationException;

public interface JobHandle extends ContextElement {
    public boolean isActive();

    public boolean start();

    public CancellationException getCancellationException();

    public Placeable invokeOnCompletionHandler(ConfigConsumer handler);

    public Placeable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, ActionHandler2 handler);

    public ChildHandle registerChild(ChildJob child);

    public void cancel(CancellationException cause);

    public Object awaitResult(ScopedTask scopedTask);
}
