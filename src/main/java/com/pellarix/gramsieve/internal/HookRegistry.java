/*
 * Only holds state, with no methods, so callers fill and empty these nine public final fields
 * directly. The HashMap, HashSet and ArrayList fields carry no locking of their own.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Everything the module put into the host's views, so teardown (TaskRunnable3's default kind) can
 * take it all back.
 */
public final class HookRegistry {
    public final Map<Object, Runnable> pendingActions = new HashMap<>();
    /**
     * Each posted callback maps to a weak reference to its view, so the entry does not keep that
     * view alive.
     */
    public final Map<Runnable, WeakReference<View>> postedCallbacks = new HashMap<>();
    /**
     * Unlike the collections beside it, this count is updated atomically.
     */
    public final AtomicInteger postedCount = new AtomicInteger();
    /**
     * A HashSet keeps one entry for equal objects added twice.
     */
    public final Set<Object> trackedObjects = new HashSet<>();
    public final List<View> clickViews = new ArrayList<>();
    public final List<View> touchViews = new ArrayList<>();
    public final List<ViewGroup> hierarchyGroups = new ArrayList<>();
    public final List<Dialog> dialogs = new ArrayList<>();
    public final List<View> addedViews = new ArrayList<>();
}
