/*
 * An iterable that gives every iteration a new IndexedIterator built from source, count and
 * transform. The RecordFilter passed to the constructor is not stored, and the iterator receives
 * null in its place.
 */
package com.pellarix.gramsieve.internal;

import java.util.Iterator;

public final class IndexedIterable implements Iterable, MutableCollectionAlias {

   public final ValueType source;
   public final Transformer transform;
   public final int count;

   public IndexedIterable(final ValueType source2, final int count2, final RecordFilter kind2, final Transformer transformer) {
      this.source = source2;
      this.count = count2;
      this.transform = transformer;
   }

   @Override
   public final Iterator iterator() {
      return new IndexedIterator(this.source, this.count, null, this.transform);
   }
}
