package com.pellarix.gramsieve.internal;

public final class PersistJob extends SuspendLambda implements BinaryFunction {

   public Object pending;
   public final long delayMillis;

   public PersistJob(long delayMillis, Continuation completion) {
      super(2, completion);
      this.delayMillis = delayMillis;
   }

   @Override
   public Object invoke(Object state, Object completion) {
      ScrollScope scrollState = (ScrollScope)state;
      // Each create call makes a fresh job bound to the given state, and that job then runs at once
      // with the unit value.
      PersistJob job = (PersistJob)this.create((Continuation)completion, scrollState);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation completion, Object state) {
      PersistJob job = new PersistJob(this.delayMillis, completion);
      job.pending = state;
      return job;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure result before any state is read.
      MenuItemFactory.throwIfFailure(result);
      ScrollMetrics metrics = ((ScrollScope)this.pending).metrics;
      // Animates from the current position, passing delayMillis and 1 through.
      ScrollMetrics.animateScroll(metrics, metrics.position, this.delayMillis, 1);
      return Unit.INSTANCE;
   }
}
