package com.pellarix.gramsieve.internal;

/**
 * Static helpers that always throw, with the caller's message.
 */
public abstract class Preconditions {
   public static final void requireArgument(String message) {
      // Never returns normally, despite the void return type.
      throw new IllegalArgumentException(message);
   }

   public static final void requireState(String message) {
      // Throws unconditionally. Callers decide when to call it.
      throw new IllegalStateException(message);
   }
}
