/*
 * Runs an earlier captured view update only if it still applies. dispatch stops if the tracker is
 * disabled. It also stops if a still-reachable target now gives a different key or description, or
 * if the entry store rejects the saved class, method, time and label. Only when the tracker still
 * holds the same view and owner is a ViewUpdateTask posted.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 在校验通过后，把对 View 的更新任务交给 tracker 的调度器执行。
 */
public final class ViewRefreshGuard {

    /**
     * The target, view and owner are held through WeakReference, so a pending guard does not stop
     * them from being collected.
     */
    public ViewRefreshGuard(ViewExposureTracker tracker,
                            WeakReference targetRef, String className, String methodName, long timeMs,
                            WeakReference viewRef, WeakReference ownerRef) {
        this.tracker = tracker;
        this.targetRef = targetRef;
        this.className = className;
        this.methodName = methodName;
        this.timeMs = timeMs;
        this.viewRef = viewRef;
        this.ownerRef = ownerRef;
    }

    public final ViewExposureTracker tracker;
    public final WeakReference targetRef;
    public final String className;
    public final String methodName;
    public final long timeMs;
    public final WeakReference viewRef;
    public final WeakReference ownerRef;

    public final void dispatch(String label) {
        ViewExposureTracker t = this.tracker;
        if (!t.enabled) return;
        Object latestTarget = targetRef.get();
        // 目标对象仍存在但其 key / 描述已变化时放弃；已被回收时继续。
        if (latestTarget != null) {
            if (!className.equals(ViewExposureTracker.buildKey(latestTarget))
                    || !methodName.equals(ViewExposureTracker.describeTarget(latestTarget))) {
                return;
            }
        }
        if (!t.entryStore.shouldDispatch(className, methodName, timeMs, label)) return;

        // Reading into locals keeps the view and owner strongly reachable from the identity check
        // through the post.
        View v = (View) viewRef.get();
        Object o = ownerRef.get();
        // 只有 View 与 owner 仍是 tracker 当前持有的对象时才调度更新
        if (v != null && o != null && t.viewRef.get() == (Object) v && t.targetRef.get() == o) {
            t.viewScheduler.post(v, new ViewUpdateTask(t, v, o, 1));
        }
    }
}
