/*
 * Xposed hooker that keeps a shared ActivityTracker pointed at the live activity of one package.
 * Mode 0 records the activity after the hooked call and fires onLaunch for the Telegram launch
 * activity. Other modes drop that record before the call.
 */
package com.pellarix.gramsieve.internal;

import android.app.Activity;

import io.github.libxposed.api.XposedInterface;

import java.lang.ref.WeakReference;

public final class ActivityHooker implements XposedInterface.Hooker {

    /**
     * 0: records the current activity of the target package, otherwise: forgets it
     */
    public final int mode;
    public final ActivityTracker owner;

    public ActivityHooker(ActivityTracker owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) {
        switch (mode) {
            case 0: {
                ActivityTracker tracker = this.owner;
                // The original call runs first, so tracking happens after it returns, and its
                // result is passed back unchanged even when tracking is skipped.
                Object result = chain.proceed();
                Object thisObject = chain.getThisObject();
                Activity activity = (Activity) thisObject;
                if (tracker.disabled || !tracker.packageName.equals(activity.getPackageName())) {
                    return result;
                }

                tracker.currentActivity = new WeakReference<>((Activity) thisObject);
                // compareAndSet lets onLaunch run at most once per tracker, even if the launch
                // activity passes through here several times.
                if ("org.telegram.ui.LaunchActivity".equals(activity.getClass().getName())
                        && tracker.launchHandled.compareAndSet(false, true)) {
                    tracker.onLaunch.run();
                }

                return result;

            }

            default: {
                ActivityTracker tracker = this.owner;
                Object thisObject = chain.getThisObject();
                // Clearing only on an identity match leaves a newer activity recorded when the
                // hook fires for a different one.
                if (tracker.currentActivity.get() == thisObject) {
                    tracker.currentActivity.clear();
                }

                return chain.proceed();
            }
        }
    }
}
