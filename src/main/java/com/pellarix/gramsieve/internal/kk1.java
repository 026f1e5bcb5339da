package com.pellarix.gramsieve.internal;

public abstract class kk1 {
   
   public static final ShapeSet a;

   static {
      CornerSize extraLargeIncreasedKey = new PercentCornerSize(50.0F / 100.0F);
      // The same corner size fills all four ShapeSet slots.
      a = new ShapeSet(extraLargeIncreasedKey, extraLargeIncreasedKey, extraLargeIncreasedKey, extraLargeIncreasedKey);
   }
}
