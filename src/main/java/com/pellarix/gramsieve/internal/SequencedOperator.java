/*
 * Element that joins two elements in order: fold runs first and then second, all needs both to
 * pass, and equality, hash and text follow the pair in that order.
 */
package com.pellarix.gramsieve.internal;

public final class SequencedOperator implements Element {
   public final Element first;
   public final Element second;

   public SequencedOperator(Element first, Element second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public Object fold(Object initial, BinaryFunction operation) {
      // The first fold's result seeds the second, so with an appending operation and empty initial
      // text, first's output comes before second's.
      return this.second.fold(this.first.fold(initial, operation), operation);
   }

   @Override
   public boolean all(ComposeFunction predicate) {
      return this.first.all(predicate) && this.second.all(predicate);
   }

   @Override
   public boolean equals(Object obj) {
      if (obj instanceof SequencedOperator) {
         SequencedOperator other = (SequencedOperator)obj;
         Element otherFirst = other.first;
         if (this.first.equals(otherFirst) && CompareUtil.objectsEqual(this.second, other.second)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // Order-sensitive: swapping first and second normally changes the hash, in line with equals,
      // which also compares position by position.
      return this.second.hashCode() * 31 + this.first.hashCode();
   }

   @Override
   public String toString() {
      return "[" + this.fold("", LambdaHolder.APPEND) + "]";
   }
}
