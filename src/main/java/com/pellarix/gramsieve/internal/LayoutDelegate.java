/*
 * KeyMatcher whose dispatchLayout passes its three arguments straight to runAll on an OpSequence
 * that each instance owns.
 */
package com.pellarix.gramsieve.internal;

public final class LayoutDelegate extends KeyMatcher {
    public final OpSequence delegate = new OpSequence();

    public final void dispatchLayout(ListOutputSink buf, ExecutionScope rep, CompletionCallback return_callback) {
        delegate.runAll(buf, rep, return_callback);
    }
}
