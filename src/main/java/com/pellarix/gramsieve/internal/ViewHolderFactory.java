/*
 * Singleton function reference to TaskExecutor3's View constructor: invoke casts its input to View
 * and returns a new TaskExecutor3 with 0 as the second argument.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

public final class ViewHolderFactory extends FunctionReference implements ComposeFunction {

   /**
    * Arity 1 and the JVM signature taking a View and returning void describe that constructor.
    */
   public static final ViewHolderFactory INSTANCE = new ViewHolderFactory(1, TaskExecutor3.class, "<init>", "<init>(Landroid/view/View;)V", 0);

   @Override
   public Object invoke(Object input) {
      View view = (View)input;
      return new TaskExecutor3(view, 0);
   }

   public ViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
