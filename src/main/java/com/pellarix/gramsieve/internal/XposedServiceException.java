/*
 * Unchecked exception carrying either a message or a wrapped RemoteException under the fixed text
 * Xposed service error.
 */
package com.pellarix.gramsieve.internal;

import android.os.RemoteException;

public final class XposedServiceException extends RuntimeException {

   public XposedServiceException(String message) {
      super(message);
   }

   public XposedServiceException(RemoteException cause) {
      super("Xposed service error", (Throwable)cause);
   }
}
