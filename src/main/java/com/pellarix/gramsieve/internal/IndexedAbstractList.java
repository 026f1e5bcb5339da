/*
 * Abstract list base whose size comes from computeSize and whose remove(int) returns getItem for
 * that index.
 */
package com.pellarix.gramsieve.internal;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedAbstractList extends AbstractList implements List, ListExtras {
   public IndexedAbstractList() {
   }

   public abstract int computeSize();

   public abstract Object getItem(int index);

   @Override
   public final Object remove(final int index) {
      return getItem(index);
   }

   @Override
   public final int size() {
      return computeSize();
   }

   public IndexedAbstractList(int marker) {
   }
}
