/*
 * Function over two text states with two modes. Mode 0 takes a String as the new prefix and clears
 * the suffix to the empty string; any other mode copies both states into
 * config.enhancements.outgoingPrefix and outgoingSuffix. After mode 0 with Hi, a later copy writes
 * Hi and an empty suffix.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

public final class OutgoingAffixSetter implements ComposeFunction {
   public final int mode;
   public final MutableValue prefixState;
   public final MutableValue suffixState;

   public OutgoingAffixSetter(int kind, MutableValue prefixState, MutableValue suffixState) {
      this.mode = kind;
      this.prefixState = prefixState;
      this.suffixState = suffixState;
   }

   @Override
   public Object invoke(Object input) {
      Unit unit = Unit.INSTANCE;
      MutableValue suffix = this.suffixState;
      MutableValue prefix = this.prefixState;
      switch (this.mode) {
         case 0:
            String text = (String)input;
            // Both branches call NativeBridge.text with the same pair of numbers and ignore what
            // it returns, then getClass rejects a null input.
            NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
            text.getClass();
            prefix.setValue((Object)text);
            suffix.setValue((Object)"");
            return unit;
         default:
            FilterConfig config = (FilterConfig)input;
            NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
            config.getClass();
            // The casts require both states to hold Strings; null values pass through unchanged.
            config.enhancements.outgoingPrefix = (String)prefix.getValue();
            config.enhancements.outgoingSuffix = (String)suffix.getValue();
            return unit;
      }
   }
}
