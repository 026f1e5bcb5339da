/*
 * Wraps a continuation to report a substitute context. resumeWith forwards the result to the
 * delegate unchanged. getContext returns the stored context instead of the delegate's. copy
 * returns the delegate itself when it is Copyable, and null otherwise.
 */
package com.pellarix.gramsieve.internal;

public final class ContinuationWrapper2 implements Continuation, Copyable {

   public final Continuation delegate;
   public final ContentHolder context;

   public ContinuationWrapper2(final Continuation delegate, final ContentHolder context) {
      this.delegate = delegate;
      this.context = context;
   }

   @Override
   public final Copyable copy() {
      final Continuation value = delegate;
      return value instanceof Copyable ? (Copyable)value : null;
   }

   @Override
   public final ContentHolder getContext() {
      return context;
   }

   @Override
   public final void resumeWith(Object result) {
      delegate.resumeWith(result);
   }
}
