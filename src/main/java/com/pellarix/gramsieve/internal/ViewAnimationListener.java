/*
 * Resets a view after its property animation ends and reports the finish to a ChangeAnimator. Mode
 * 0 reports the record's oldItem and any other mode reports its newItem. In both cases the
 * listener is detached, the view's alpha and translation are reset, and the item leaves the
 * adapter's running animations before finishIfIdle runs. onAnimationStart does nothing except
 * dereference the adapter.
 */
package com.pellarix.gramsieve.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimationListener extends AnimatorListenerAdapter {

   public final int mode;
   public ViewAnimationListener(final ChangeAnimator adapter, final ChangeRecord item, final ViewPropertyAnimator animator, final View view, final int mode) {
      super();
      this.mode = mode;
      this.adapter = adapter;
      this.item = item;
      this.animator = animator;
      this.view = view;
   }

   public final ChangeAnimator adapter;
   public final ChangeRecord item;
   public final ViewPropertyAnimator animator;
   public final View view;

   @Override
   public final void onAnimationEnd(final Animator animation) {
      switch (this.mode) {
         default: {
            // Detaching the listener stops this animator from calling it again when later
            // animations run on the same animator.
            animator.setListener(null);
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
            // The item is removed from runningAnimations before finishIfIdle, so the idle check no
            // longer counts it as running.
            adapter.dispatchFinished(item.newItem);
            adapter.runningAnimations.remove(item.newItem);
            adapter.finishIfIdle();
            return;
         }
         case 0: {
            animator.setListener(null);
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
            adapter.dispatchFinished(item.oldItem);
            adapter.runningAnimations.remove(item.oldItem);
            adapter.finishIfIdle();
            return;
         }
      }
   }

   @Override
   public final void onAnimationStart(final Animator animator) {
      switch (this.mode) {
         default: {
            // getClass does nothing except throw NullPointerException when adapter is null.
            adapter.getClass();
            return;
         }
         case 0: {
            adapter.getClass();
            return;
         }
      }
   }
}
