/*
 * Packs a width and a height, each a float, into one long, with the width's raw bits in the high
 * 32 bits and the height's in the low 32. Equality and hashing compare only the packed long, so
 * two sizes are equal exactly when their bit patterns match.
 */
package com.pellarix.gramsieve.internal;

public final class DpSize {

   public final long packedSize;

   public DpSize(long packedSize) {
      this.packedSize = packedSize;
   }

   public static final float unpackHeight(long value) {
      return Float.intBitsToFloat((int)(value & 0xFFFFFFFFL));
   }

   public static final float unpackWidth(long value) {
      // A signed shift is harmless here because the int cast keeps only the 32 bits shifted down.
      return Float.intBitsToFloat((int)(value >> 32));
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof DpSize) {
         return this.packedSize == ((DpSize)other).packedSize;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(packedSize);
   }

   @Override
   public final String toString() {
      // This one packed value is printed as unspecified instead of being formatted as width x
      // height.
      if (packedSize == 0x7FC000007FC00000L) {
         return "DpSize.Unspecified";
      } else {
         return DpValues.format(unpackWidth(packedSize)) + " x " + DpValues.format(unpackHeight(packedSize));
      }
   }
}
