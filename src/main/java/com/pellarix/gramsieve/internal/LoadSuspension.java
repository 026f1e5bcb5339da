/*
 * Coroutine lambda that, given a scope, starts two LoadBlock jobs for the same page loader and
 * source, kind 1 and then kind 2. invoke builds a fresh copy bound to that scope through create
 * and runs it at once; invokeSuspend first rethrows a failed result.
 */
package com.pellarix.gramsieve.internal;

public final class LoadSuspension extends SuspendLambda implements BinaryFunction {
   
   public Object scope;
   
   public final PointerScope pageLoader;
   
   public final PageSource source;

   public LoadSuspension(PointerScope pageLoader, PageSource source, Continuation completion) {
      super(2, completion);
      this.pageLoader = pageLoader;
      this.source = source;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return ((LoadSuspension)this.create((Continuation)completion, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Continuation create(Continuation completion, Object scope) {
      LoadSuspension suspension = new LoadSuspension(this.pageLoader, this.source, completion);
      suspension.scope = scope;
      return suspension;
   }

   @Override
   public Object invokeSuspend(Object result) {
      MenuItemFactory.throwIfFailure(result);
      Object scope = this.scope;

      Coroutines.launch(scope, null, new LoadBlock(this.pageLoader, this.source, null, 1), 1);
      // The value of the second launch is returned; the value of the first launch is not kept.
      return Coroutines.launch(scope, null, new LoadBlock(this.pageLoader, this.source, null, 2), 1);
   }
}
