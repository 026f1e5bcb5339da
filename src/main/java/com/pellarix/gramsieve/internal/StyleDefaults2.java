/*
 * Holds two ComposeLambda constants, each made once at class initialisation from a fixed number,
 * false and its own LambdaHolder key.
 */
package com.pellarix.gramsieve.internal;

public abstract class StyleDefaults2 {
   
   public static final ComposeLambda lightStyle;
   static {
      LambdaHolder key = LambdaHolder.FIRST;
      lightStyle = new ComposeLambda(954879418, false, key);
      LambdaHolder key1 = LambdaHolder.SECOND;
      mediumStyle = new ComposeLambda(1918065384, false, key1);
   }

   public static final ComposeLambda mediumStyle;
}
