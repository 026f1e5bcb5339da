/*
 * BiConsumer that takes a CacheEntry and a List and hands them to the injector's scheduler. It
 * posts them on the host view as a ShowTranslationTask, with the request, cell view, message and
 * extra captured at construction. Accept returns once the task is posted; the translation display
 * runs in that task.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

import java.util.List;
import java.util.function.BiConsumer;

public final class ResultConsumer implements BiConsumer {
    public final MenuItemInjector injector;
    public final View hostView;
    public final BindRequest request;
    public final View cellView;
    public final Object message;
    public final Object extra;

    public ResultConsumer(MenuItemInjector menuItemInjector, View view, BindRequest request, View view2, Object obj, Object obj2) {
        this.injector = menuItemInjector;
        this.hostView = view;
        this.request = request;
        this.cellView = view2;
        this.message = obj;
        this.extra = obj2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The casts throw ClassCastException if the caller passes anything other than a CacheEntry
        // and a List.
        CacheEntry cacheEntry = (CacheEntry) obj;
        List list = (List) obj2;
        this.injector.scheduler.post(this.hostView, new ShowTranslationTask(this.injector, this.request, this.cellView, this.message, this.extra, cacheEntry, list));
    }
}
