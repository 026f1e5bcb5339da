/*
 * A FailedResult that marks a cancelled continuation: without a cause it builds a
 * CancellationException whose message names the continuation, otherwise it keeps the given cause.
 * It also carries a resumed flag that starts at 0 and that RESUMED_UPDATER can change atomically.
 */
package com.pellarix.gramsieve.internal;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends FailedResult {

	// Looked up by name through RESUMED_UPDATER
	private volatile int _resumed$volatile;

	/**
	 * AtomicIntegerFieldUpdater requires the named field to be a volatile int declared in this
	 * class; renaming or retyping it makes class initialisation fail.
	 */
	public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");

	public CancelledContinuation(Listener continuation, Throwable cause, boolean handled) {
		super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
		this._resumed$volatile = 0;
	}
}
