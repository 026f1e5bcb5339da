/*
 * Builds defaultScope once at class initialisation from the default style source, and chains a
 * kind-7 TransformOperator carrying the colour filter spec onto a given element.
 */
package com.pellarix.gramsieve.internal;

public abstract class DefaultScopeHolder {
   
   public static final ScopeValue defaultScope;

   static {
      StyleSource animBackgroundKey = StyleSource.DEFAULT_SOURCE;
      defaultScope = new ScopeValue(animBackgroundKey);
   }

   public static final Element applyTransform(Element input, ColorFilterSpec spec) {
      return ExecutorUtil.chainModifier(input, new TransformOperator(7, spec));
   }
}
