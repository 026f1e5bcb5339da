package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import java.util.EnumSet;
import java.util.Set;

/**
 * Shared helpers.
 */
public abstract class ExecutorUtil {
    /** Throws IllegalArgumentException unless the condition holds. */
    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** True when the entry carries saved media bytes (shown from a file rather than as text). */
    public static boolean isSuspiciousInstallInfo(CacheEntry entry) {
        return entry != null && entry.payload != null && entry.payload.length > 0;
    }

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

    /** Modifier.composed: the modifier followed by an element the factory builds when materialized. */
    public static Element chainModifier(Modifier2 modifier, ComposeSlot factory) {
        return (Element) modifier.then(new ComposedModifier(factory));
    }

    /** The key of the event as the key codes in StatusCodes hold it. */
    public static long toKeyId(KeyEvent event) {
        return CodeTable.codeFor(event.getKeyCode());
    }

    /**
     * Suspends the caller until its job is cancelled; it never finishes normally. When the job is
     * already cancelled, the cancellation is thrown at once.
     */
    public static Object runSuspending(ResumableCall continuation) {
        ContextElement job = continuation.getContext().get(ContextKeys.JOB);
        if (job instanceof CancellableJob && !((CancellableJob) job).isActive()) {
            throw ((CancellableJob) job).cancellationException();
        }
        return CoroutineIntrinsics.COROUTINE_SUSPENDED;
    }

    /** radix itself when it lies in Character.MIN_RADIX..MAX_RADIX; otherwise it is refused. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
