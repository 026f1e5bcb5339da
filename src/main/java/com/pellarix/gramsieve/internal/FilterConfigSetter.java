/*
 * One-argument function that writes the captured boolean into one FilterConfig switch picked by
 * mode: 0 sets translation.enabled, 1 sets debugLogging, 2 sets translation.automatic, and any
 * other value sets the top-level enabled flag. Each branch returns Unit.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

public final class FilterConfigSetter implements ComposeFunction {
   public final int mode;
   public final boolean enabled;

   public FilterConfigSetter(int kind, boolean enabled) {
      this.mode = kind;
      this.enabled = enabled;
   }

   @Override
   public Object invoke(Object input) {
      Unit unit = Unit.INSTANCE;
      boolean value = this.enabled;
      FilterConfig config = (FilterConfig)input;
      switch (this.mode) {
         case 0:
            // Each branch first calls NativeBridge.text with the same pair of numbers and does not
            // use the result.
            NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
            // getClass makes a null config fail here, before any field is written.
            config.getClass();
            config.translation.enabled = value;
            return unit;
         case 1:
             NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
             config.getClass();
             config.debugLogging = value;
             return unit;
         case 2:
            NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
            config.getClass();
            config.translation.automatic = value;
            return unit;
         default:
            NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
            config.getClass();
            config.enabled = value;
            return unit;
      }
   }
}
