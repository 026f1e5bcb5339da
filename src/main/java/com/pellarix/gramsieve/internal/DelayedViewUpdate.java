package com.pellarix.gramsieve.internal;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Deferred update that applies only while the view exists, the owner still holds the same store,
 * and the view state matches the values captured when scheduled.
 */
public final class DelayedViewUpdate implements Runnable {
    public final MenuItemInjector owner;
    public final WeakReference viewRef;
    public final EntryStore expected;
    public final long startTime;
    public final long stamp;
    public final int mode;
    public final long offset;
    public final long duration;
    public final FetchResult2 config;

    public DelayedViewUpdate(
        MenuItemInjector owner,
        WeakReference viewRef,
        EntryStore expected,
        long startTime,
        long stamp,
        int mode,
        long offset,
        long duration,
        FetchResult2 config
    ) {
        this.owner = owner;
        this.viewRef = viewRef;
        this.expected = expected;
        this.startTime = startTime;
        this.stamp = stamp;
        this.mode = mode;
        this.offset = offset;
        this.duration = duration;
        this.config = config;
    }

    @Override
    public void run() {
        View view = (View) this.viewRef.get();
        // View already collected; the update is dropped without rescheduling.
        if (view == null) return;
        // Identity check: any replacement of cacheStore, even an equal one, cancels this update.
        if (this.owner.cacheStore != this.expected) return;
        if (!this.owner.isSameViewState(view, this.startTime, this.stamp, this.mode, this.offset, this.duration)) return;
        MenuItemInjector.applyMenuTag(view, this.config.entry);
        // Recheck is scheduled only after the tag is applied, using the same stamp.
        this.owner.scheduleRecheck(this.stamp);
    }
}
