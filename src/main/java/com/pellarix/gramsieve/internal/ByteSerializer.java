package com.pellarix.gramsieve.internal;

public final class ByteSerializer {
   // Same caller check as LayoutUtils.isSupportedMode: root (0), system (1000), shell (2000) or
   // this app's own uid. Negative uids are rejected even when myUid matches.
   public static boolean isSupportedMode(int callingUid, int myUid) {
      return callingUid >= 0 && (callingUid == 0 || callingUid == 1000 || callingUid == 2000 || callingUid == myUid);
   }
}
