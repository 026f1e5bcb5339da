package com.pellarix.gramsieve.internal;

public final class ByteSerializer {
   // The caller check of LayoutUtils.isSupportedMode: root (0), system (1000), shell (2000) or
   // this app's own uid.
   public static boolean isSupportedMode(int callingUid, int myUid) {
      return LayoutUtils.isSupportedMode(callingUid, myUid);
   }
}
