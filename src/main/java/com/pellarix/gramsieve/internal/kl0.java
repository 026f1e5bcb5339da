/*
 * String-keyed map of gl0 values held in j, with equality defined on j. a builds a deep copy by
 * calling a on each value, substituting jl0.j where that call returns null, and putting entries
 * into the new map in iteration order; e looks up a member by name.
 */
package com.pellarix.gramsieve.internal;

import java.util.Iterator;
import java.util.Map;

public final class kl0 extends gl0 {

   public final bs0 j = new bs0(false);

   @Override
   public kl0 a() {
      kl0 result = new kl0();
      Iterator iterator = ((MapEntrySetView)this.j.entrySet()).iterator();

      while (((LinkedEntryIterator)iterator).hasNext()) {
         Map.Entry entry = ((LinkedEntryIterator)iterator).nextNode();
         String key = (String)entry.getKey();
         gl0 value = ((gl0)entry.getValue()).a();
         // Every key stays in the copy even when a value's own copy is null.
         if (value == null) {
            value = jl0.j;
         }

         result.j.put(key, value);
      }

      return result;
   }

   public final gl0 e(String memberName) {
      return (gl0)this.j.get(memberName);
   }

   @Override
   public boolean equals(Object o) {
      return o == this || o instanceof kl0 && ((kl0)o).j.equals(this.j);
   }

   @Override
   public int hashCode() {
      return this.j.hashCode();
   }
}
