/*
 * Iterates over a Cache's entries, always holding one entry ahead. next returns whole entries for
 * kind 0, keys for kind 1 and values for any other kind. The entry returned last stays in
 * currentEntry for remove. remove deletes that key through the map and re-reads the modification
 * count, and throws ConcurrentModificationException when the count has changed since this iterator
 * last read it.
 */
package com.pellarix.gramsieve.internal;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator<Object>, MutableCollectionAlias {

   public final int kind;
   public Map.Entry<Object, Object> currentEntry;
   public int expectedModCount;
   public Map.Entry<Object, Object> nextEntry;
   public final Cache map;
   public final Iterator entries;
   public MapEntryIterator(final Cache map, final Iterator entries, final int kind) {
      this.kind = kind;
      this.map = map;
      this.entries = entries;
      // The modification count is captured and the first entry is fetched ahead, so hasNext gives
      // the right answer before any call to next.
      this.expectedModCount = map.readRecord().modification;
      this.advance();
   }

   /**
    * Moves the look-ahead entry into currentEntry and fetches the next one, or null when the
    * entries run out.
    */
   public final void advance() {
      currentEntry = nextEntry;
      nextEntry = entries.hasNext() ? (Map.Entry<Object, Object>)entries.next() : null;
   }

   @Override
   public final boolean hasNext() {
      return nextEntry != null;
   }

   @Override
   public final Object next() {
      switch (this.kind) {
         default: {
            final Map.Entry<Object, Object> entry = nextEntry;
            if (entry != null) {
               advance();
               return entry.getValue();
            } else {
               throw new IllegalStateException();
            }
         }
         case 0: {
            // This branch advances first, so currentEntry already holds the entry handed out
            // through IteratorEntry. Past the end it throws IllegalStateException, not
            // NoSuchElementException.
            advance();
            if (currentEntry != null) {
               return new IteratorEntry(this);
            } else {
               throw new IllegalStateException();
            }
         }
         case 1: {
            // The key and value branches read nextEntry before advancing. Either way, currentEntry
            // ends up holding the entry just returned, which remove relies on.
            final Map.Entry<Object, Object> e = nextEntry;
            if (e != null) {
               advance();
               return e.getKey();
            } else {
               throw new IllegalStateException();
            }
         }
      }
   }

   @Override
   public final void remove() {
      // The count compared here is the one read at construction or at the last remove through this
      // iterator.
      if (map.readRecord().modification != expectedModCount) {
         throw new ConcurrentModificationException();
      } else {
         final Map.Entry<Object, Object> c = currentEntry;
         if (c != null) {
            map.remove(c.getKey());
            // Cleared so that a second remove without an intervening next throws
            // IllegalStateException.
            currentEntry = null;
            expectedModCount = map.readRecord().modification;
         } else {
            throw new IllegalStateException();
         }
      }
   }
}
