/*
 * Predicate whose kind picks one of eight tests on the input, each casting the input to the type
 * that test expects; an input of the wrong type throws ClassCastException.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
   public final int kind;

   public FilterPredicate(int kind) {
      this.kind = kind;
   }

   @Override
   public boolean test(Object input) {
      boolean result = false;
      switch (kind) {
         case 0:
            return ((Map.Entry)input).getKey() == null || ((Map.Entry)input).getValue() == null;
         case 1:
            return ExecutorUtil.isSuspiciousInstallInfo((CacheEntry)input);
         case 2:
            return !((Thread)input).isAlive();
         case 3:
            return input instanceof ArrayList;
         case 4:
            // Unboxing means a null input throws instead of returning false.
            return (Long)input > 0L;
         case 5:
            return ((Map)((Map.Entry)input).getValue()).isEmpty();
         case 6:
            // Passes only a Map whose value under the key from NativeBridge.text is anything but
            // Boolean.TRUE, an absent key included; a non-Map input gives false.
            if (input instanceof Map && !Boolean.TRUE.equals(((Map)input).get(NativeBridge.text(9041270646998927226L, -5684125992909614452L)))) {
               return true;
            }

            return result;
         default:
            // Passes holders whose enabled flag is off.
            return !((FlagHolder)input).enabled;
      }
   }
}
