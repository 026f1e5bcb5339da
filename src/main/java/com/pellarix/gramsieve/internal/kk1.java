package com.pellarix.gramsieve.internal;

public abstract class kk1 {
   
   public static final ShapeSet a;

   static {
      q91 extraLargeIncreasedKey = new q91(50.0F);
      // The same q91 instance fills all four ShapeSet slots.
      a = new ShapeSet(extraLargeIncreasedKey, extraLargeIncreasedKey, extraLargeIncreasedKey, extraLargeIncreasedKey);
   }
}
