/*
 * Serializable wrapper for a non-null Throwable whose equality, hash and text all follow the
 * wrapped cause.
 */
package com.pellarix.gramsieve.internal;

import java.io.Serializable;

public final class Failure implements Serializable {
   
   public final Throwable cause;

   public Failure(Throwable cause) {
       // rejects a null cause
       cause.getClass();
       this.cause = cause;
   }

   public final boolean equals(Object object) {
      // Two failures are equal when their causes compare equal through objectsEqual; any
      // non-Failure object gives false.
      return object instanceof Failure && CompareUtil.objectsEqual((Object)this.cause, (Object)((Failure)object).cause);
   }

   public final int hashCode() {
      return this.cause.hashCode();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Failure(");
      // An IOException with message x prints as Failure(java.io.IOException: x).
      builder.append(this.cause);
      builder.append(")");
      return builder.toString();
   }
}
