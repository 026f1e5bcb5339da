/*
 * Immutable holder of two ints; equality is identity, because equals is not overridden.
 */
package com.pellarix.gramsieve.internal;

public final class IntPair {
   public final int first;
   public final int second;

   public IntPair(int first, int second) {
      this.first = first;
      this.second = second;
   }
}
