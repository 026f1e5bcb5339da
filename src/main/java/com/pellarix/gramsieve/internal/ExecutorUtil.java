package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.EnumSet;
import java.util.Set;

/**
 * Shared helpers.
 */
public abstract class ExecutorUtil {
    /** The supported clients that are installed on this device. */
    public static Set<ContentKind> findInstalledPackages(Context context) {
        EnumSet<ContentKind> installed = EnumSet.noneOf(ContentKind.class);
        PackageManager pm = context.getPackageManager();
        for (ContentKind kind : ContentKind.values()) {
            try {
                pm.getPackageInfo(kind.packageName, 0);
                installed.add(kind);
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return installed;
    }
}
