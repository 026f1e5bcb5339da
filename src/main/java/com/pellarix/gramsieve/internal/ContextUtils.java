package com.pellarix.gramsieve.internal;

import android.content.Context;

/**
 * Shared helpers.
 */
public abstract class ContextUtils {
    /**
     * Lets this app's own uid and the supported chat clients through; any other caller gets a
     * SecurityException.
     */
    public static void verifyCaller(Context context, int uid, int pid) {
        if (uid == android.os.Process.myUid()) {
            return;
        }
        String[] packages = context == null ? null : context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String name : packages) {
                if (DiagnosticsLog.isTelegramPackage(name)) {
                    return;
                }
            }
        }
        throw new SecurityException("caller_not_allowed uid=" + uid + " pid=" + pid);
    }
}
