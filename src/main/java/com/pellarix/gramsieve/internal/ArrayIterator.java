/*
 * Abstract read-only iterator over the first size slots of a shared Object array, with a cursor
 * that moves forward. Subclasses supply next(). Callers point it at data through reset(). hasNext
 * compares the cursor with the size, and remove always throws.
 */
package com.pellarix.gramsieve.internal;

import java.util.Iterator;

public abstract class ArrayIterator implements Iterator, TaggedMarker {
   /**
    * Starts as the shared ArrayUtils.Empty buffer rather than null; reset replaces it. Public, so
    * any code can swap it.
    */
   public Object[] items;
   /**
    * Cursor read by hasNext; only subclasses or outside code advance it.
    */
   public int index;
   public int size;

   /**
    * With the shared empty buffer and size and index at 0, a fresh iterator reports no elements
    * until reset is called.
    */
   public ArrayIterator() {
      Object[] empty = ArrayUtils.Empty.buffer;
      this.items = empty;
   }

   /**
    * Sets array, size and cursor together without bounds checks. The caller must keep index and
    * size within items. For example, reset(arr, 3, 0) yields slots 0, 1 and 2.
    */
   public final void reset(Object[] items, int size, int index) {
      this.items = items;
      this.size = size;
      this.index = index;
   }

   @Override
   public final boolean hasNext() {
      // The bound is size, not items.length, so slots past size are never reached even if the
      // array is longer.
      return this.index < this.size;
   }

   @Override
   public final void remove() {
      // Always throws, so nothing can be removed through this iterator.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
