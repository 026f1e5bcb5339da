package com.pellarix.gramsieve.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The chat client's current activity as ActivityHooker records it, and the one-time action run
 * when its launch activity first shows.
 */
public final class ActivityTracker {
    public final String packageName;
    public final Runnable onLaunch;
    public final AtomicBoolean launchHandled = new AtomicBoolean();
    public volatile boolean disabled;
    public volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public ActivityTracker(String packageName, Runnable onLaunch) {
        this.packageName = packageName;
        this.onLaunch = onLaunch;
    }
}
