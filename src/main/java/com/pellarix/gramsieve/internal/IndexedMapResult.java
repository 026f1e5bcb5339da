/*
 * MapResult with fixed values: it returns the offset, count and map given at construction, and
 * getPredicate returns null. reset does nothing, so the same values come back after it.
 */
package com.pellarix.gramsieve.internal;

import java.util.Map;

public final class IndexedMapResult implements MapResult {
   
   public final int offset;
   
   public final int count;
   
   public final Map entries;

   public IndexedMapResult(int offset, int count, Map entries) {
      this.offset = offset;
      this.count = count;
      this.entries = entries;
   }

   @Override
   public Map getEntries() {
      return this.entries;
   }

   @Override
   public void reset() {
   }

   @Override
   public int getCount() {
      return this.count;
   }

   @Override
   public ComposeFunction getPredicate() {
      return null;
   }

   @Override
   public int getOffset() {
      return this.offset;
   }
}
