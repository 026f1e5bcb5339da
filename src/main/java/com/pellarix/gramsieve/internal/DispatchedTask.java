/*
 * Base for a scheduled task that resumes a continuation with a result the subclass produces. run
 * installs the continuation's thread context, takes the state, then resumes the delegate with a
 * cancellation, a Failure or the successful value, and restores the context afterwards. Any
 * throwable that escapes, including a ClassCastException if getContinuation does not return a
 * DispatchingContinuation, goes to handleFatalException.
 */
package com.pellarix.gramsieve.internal;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends SchedulerTask {

   /**
    * With modes 1 and 2, run looks up the context's job and resumes with its cancellation if the
    * job is no longer active. Other modes skip that check.
    */
   public int cancellableMode;

   public DispatchedTask(final int resumeMode) {
      super(0L, false);
      this.cancellableMode = resumeMode;
   }

   public void onCancellation(CancellationException cause) {
   }

   public abstract Continuation getContinuation();

   /**
    * The result is non-null only when the state is a CompletedResult, whose cause then counts as
    * the failure.
    */
   public Throwable getExceptionalResult(Object state) {
      final CompletedResult value = state instanceof CompletedResult ? (CompletedResult)state : null;
      return value != null ? value.cause : null;
   }

   public Object getSuccessfulResult(Object state) {
      return state;
   }

   public final void handleFatalException(Throwable exception) {
      final FatalError result = new FatalError(
         "Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
         exception
      );
      // The error is wrapped in a FatalError and passed to the handler for the continuation's
      // context, not rethrown from run.
      Composables.handleException(getContinuation().getContext(), result);
   }

   public abstract Object takeState();

   @Override
   public final void run() {
      try {
         final DispatchingContinuation uCont = (DispatchingContinuation)this.getContinuation();
         final InnerContinuation delegate = uCont.delegate;
         final Object threadState = uCont.threadState;
         final ContentHolder context = delegate.getContext();
         final Object oldValue = ContextUtils.updateContext(context, threadState);
         CancellableJob job = null;
         final ContextRestorer restorer;
         // A restorer is prepared only when updateContext reports that the context actually
         // changed.
         if (oldValue != ContextUtils.NO_CONTEXT_CHANGE) {
            restorer = ContextScopeHelper.prepareRestorer(delegate, context, oldValue);
         } else {
            restorer = null;
         }

         try {
            final ContentHolder currentContext = delegate.getContext();
            final Object takenState = this.takeState();
            final Throwable exception = this.getExceptionalResult(takenState);
            // When the state already holds an exception the job is never fetched, so a failure
            // result takes precedence over cancellation.
            if (exception == null && (this.cancellableMode == 1 || this.cancellableMode == 2)) {
               job = (CancellableJob)currentContext.get(ContextKeys.JOB);
            }

            if (job != null && !job.isActive()) {
               final CancellationException cause = job.cancellationException();
               // Subclasses see the cancellation through onCancellation before the delegate is
               // resumed with it.
               this.onCancellation(cause);
               delegate.resumeWith(ComposeUiUtils.wrapThrowable(cause));
            } else if (exception != null) {
               delegate.resumeWith(new Failure(exception));
            } else {
               delegate.resumeWith(this.getSuccessfulResult(takenState));
            }
         } catch (Throwable failure) {
            if (restorer == null || restorer.isContextRestored()) {
               ContextUtils.restoreContext(context, oldValue);
            }
            throw failure;
         }

         if (restorer != null && !restorer.isContextRestored()) {
            return;
         }
         ContextUtils.restoreContext(context, oldValue);
      } catch (Throwable fatal) {
         this.handleFatalException(fatal);
      }
   }
}
