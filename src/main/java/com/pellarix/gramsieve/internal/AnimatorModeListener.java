/*
 * Listens to an Animator and flips owner.controller's active flag according to mode: mode 0 sets
 * it true when the animation starts, and mode 1 sets it false when it ends. Every other pairing of
 * mode and callback falls through to the adapter's default.
 */
package com.pellarix.gramsieve.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorModeListener extends AnimatorListenerAdapter {
   /**
    * Selects which callback acts; any value other than 0 or 1 leaves the listener inert.
    */
   public final int mode;
   
   public final AnimatorHost owner;

   public AnimatorModeListener(AnimatorHost animationState, int kind) {
      super();

      this.mode = kind;
      this.owner = animationState;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      switch (this.mode) {
         case 1:
            this.owner.controller.setActive(false);
            return;
         default:
            super.onAnimationEnd(animation);
            return;
      }
   }

   @Override
   public void onAnimationStart(Animator animation) {
      switch (this.mode) {
         case 0:
            this.owner.controller.setActive(true);
            return;
         default:
            super.onAnimationStart(animation);
            return;
      }
   }
}
