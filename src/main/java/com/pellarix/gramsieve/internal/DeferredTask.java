/*
 * Runnable whose kind picks one of two jobs. Kind 0 updates a cache store between two entries
 * inside a trace. Any other kind attaches a view into a container through a MenuItemInjector,
 * binds a field of that view, and optionally detaches the container. host, view and container are
 * typed as Object and cast per branch.
 */
package com.pellarix.gramsieve.internal;

import android.view.ViewGroup;

import com.pellarix.gramsieve.protection.NativeBridge;

// 由 kind 选择 run 中执行的分支。
public final class DeferredTask implements Runnable {
    public final int kind;
    public final boolean detachAfter;
    public final Object host;
    public final Object view;
    public final Object container;

    public DeferredTask(Object host, Object view, Object container, boolean detachAfter, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
        this.container = container;
        this.detachAfter = detachAfter;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // detachAfter is read by both branches. Kind 0 passes it to store.update, and the default
        // branch uses it to decide whether to detach the container.
        boolean detach = this.detachAfter;
        Object containerObj = this.container;
        Object viewObj = this.view;
        Object hostObj = this.host;
        switch (kind) {
            case 0:
                CacheBackend cacheBackend = (CacheBackend) hostObj;
                CacheEntry cacheEntry = (CacheEntry) viewObj;
                CacheEntry cacheEntry2 = (CacheEntry) containerObj;
                // The trace is labelled with the kind, id and owner of the entry held in view, not
                // the one held in container.
                LogCore trace = Tracing.open(LogLevel.STANDARD, NativeBridge.text(-1098745436007744109L, 8583947110230784104L), cacheEntry.kind, cacheEntry.id, cacheEntry.owner, true);
                trace.start();
                try {
                    cacheBackend.store.update(cacheEntry2, cacheEntry, detach);
                    // finish(1L) is reached only after update returns, so a failed update never
                    // records a finish.
                    trace.finish(1L);
                    break;
                } catch (RuntimeException | Error e) {
                    // The failure is recorded in the trace and then rethrown, so the caller still
                    // sees the RuntimeException or Error.
                    trace.fail(e);
                    throw e;
                }
            default:
                MenuItemInjector hostActivity = (MenuItemInjector) hostObj;
                ViewGroup viewGroup = (ViewGroup) containerObj;
                try {
                    hostActivity.attachView(viewObj, viewGroup, NativeBridge.text(6210704135320908280L, -5042619889583770891L));
                    // The field read from the view is bound only after attachView succeeds. If
                    // attaching throws, neither the binding nor the detach happens.
                    hostActivity.bindTarget(ReflectUtil.getField(viewObj, NativeBridge.text(-8738908857656571137L, 4774491314330268488L)), NativeBridge.text(6210704135320908280L, -5042619889583770891L));
                    if (detach) {
                        hostActivity.detachContainer(viewGroup);
                    }
                } catch (Throwable e2) {
                    // Every Throwable from this branch is caught and passed to isInitialized, so
                    // this branch of run never throws.
                    MenuItemInjector.isInitialized(NativeBridge.text(-7894718286264933294L, -8425347849835599164L), e2);
                }
                break;
        }
    }
}
