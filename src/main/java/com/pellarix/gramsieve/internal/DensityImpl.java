/*
 * An immutable value that pairs a display density with a font scale, with value-based equality,
 * hashing and a readable toString.
 */
package com.pellarix.gramsieve.internal;

public final class DensityImpl implements ScrollContainer {

   public final float density;
   public final float fontScale;

   public DensityImpl(final float density, final float fontScale) {
      this.density = density;
      this.fontScale = fontScale;
   }

   @Override
   public final float getDensity() {
      return density;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DensityImpl)) {
         return false;
      } else {
         final DensityImpl that = (DensityImpl)other;
         // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
         // This keeps equals consistent with the Float.hashCode values used in hashCode.
         if (Float.compare(density, that.density) != 0) {
            return false;
         } else {
            return Float.compare(fontScale, that.fontScale) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // This is the usual 31-multiplier combination. For example, density 2.0f and fontScale 1.0f
      // give Float.hashCode(1.0f) + 31 * Float.hashCode(2.0f).
      final int densityHash = Float.hashCode(density);
      return Float.hashCode(fontScale) + densityHash * 31;
   }

   @Override
   public final float getFontScale() {
      return fontScale;
   }

   @Override
   public final String toString() {
      return StringUtils.appendLast(new StringBuilder("DensityImpl(density=").append(density).append(", fontScale="), fontScale, ')');
   }
}
