package com.pellarix.gramsieve.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.pellarix.gramsieve.core.DialogMessage;
import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.FilterEvaluator;
import com.pellarix.gramsieve.core.FilterSettings;
import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.XposedModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * The state and work behind the chat hooks (ViewHooker2): applies the filter decision to bound
 * message cells, tracks the chat screen and its menus, and times each hook stage.
 */
public final class MenuItemInjector {
    private static final String TAG = MenuItemInjector.class.getSimpleName();

    /** Outermost binds seen so far, across all injectors. */
    public static int activeCount;

    public final XposedModule module;
    public final ClassLoader hostClassLoader;
    public final ConfigSource configProvider;
    /** Evaluates the filter rules for one message. */
    public final FilterEvaluator fileStore = new FilterEvaluator();
    /** Hits, misses and compute times of the filter decisions. */
    public final PerformanceStats stats = new PerformanceStats();
    /** The filter decision per message, kept until the config changes. */
    public final ResultCache results = new ResultCache(stats);
    public final ClickBinder clickBinder = new ClickBinder();
    public final StageClock clock = new StageClock();
    /** Stamp of the latest recheck asked for; 0 for none. */
    public volatile long recheckStamp;
    /** How many more rebind lines may be logged. */
    public final AtomicInteger counter2 = new AtomicInteger(20);
    /** The store whose pending menu tags are current; tasks of another store are dropped. */
    public volatile EntryStore cacheStore;
    public volatile SessionStore sessionStore;
    /** Width and id of the text spans being prepared. */
    public final Set<CacheKey4> activeKeys = ConcurrentHashMap.newKeySet();
    /** Labels of the text spans being prepared. */
    public final Set<String> activeKeys2 = ConcurrentHashMap.newKeySet();
    /** The host object whose view gets rebound when a span is done. */
    public volatile WeakReference<Object> cachedOwner = new WeakReference<>(null);
    public volatile boolean disabled;
    public volatile boolean suspended;
    public volatile boolean collapsePending;
    public boolean errorLogged;
    /** Whether the module finished its start; hooks on unnamed receivers wait for it. */
    public volatile boolean initialized2;
    /** Depth of nested bind calls on each thread. */
    public final ThreadLocal<Integer> threadState = ThreadLocal.withInitial(() -> 0);
    /** Deferred time in ns built up between outermost binds. */
    public final AtomicLong nextId = new AtomicLong();
    public final AtomicLongArray metricCounts = new AtomicLongArray(HookMetric.values().length);
    public final AtomicLongArray metricNanos = new AtomicLongArray(HookMetric.values().length);
    public final BindLog logger = new BindLog();
    public ViewExposureTracker exposureTracker;
    public final Session session = new Session();
    /** The tracked chat screen. */
    public WeakReference<Object> currentTarget = new WeakReference<>(null);
    public int resetCount;
    public final ViewState viewState = new ViewState();
    public final Scheduler scheduler = new Scheduler();
    /** Receives batches of message ids from the host's list updates; null for none. */
    public BatchHandler classResolver;
    /** The message action the host's message menu offers; off until installed. */
    public final MessageActionHandler messageActions = new MessageActionHandler();
    public volatile Context appContext;
    public final DrawHooks cache = new DrawHooks();
    public final Set<Method> hookedDrawMethods = ConcurrentHashMap.newKeySet();
    /** The host object whose menu is being filled. */
    public volatile Object menuOwner;
    private final Map<View, Object> boundMessages = new WeakHashMap<>();
    private final Map<View, Integer> offsets = new WeakHashMap<>();
    /** The cache entry each message view was last tagged with (applyMenuTag). */
    private static final Map<View, CacheEntry> menuTags = new WeakHashMap<>();
    /**
     * Holds the last measured size of the injected popup (TaskRunnable kind 7). The injector
     * queues no resource loads through it: none is ever loaded or started.
     */
    public final Metrics config2 = new Metrics(Runnable::run, (id, payload) -> null, request -> false);

    public MenuItemInjector(XposedModule module, ClassLoader hostClassLoader) {
        this.module = module;
        this.hostClassLoader = hostClassLoader;
        this.configProvider = new ConfigSource(new CacheStore(new ClassHooker(this, 0)));
    }

    /** Logs a failure of the added work; the host call goes on. */
    public static void isInitialized(String where, Throwable error) {
        Log.e(TAG, where, error);
    }

    public static void logDebug(String line) {
        GramLog.hook(TAG, line);
    }

    /** Drops the drawables a filter pass left on the view's overlay. */
    public static void clearCachedOverlay(View view) {
        view.getOverlay().clear();
    }

    /** Puts view (when it is a view not yet in a parent) into container; where names the caller. */
    public void attachView(Object view, ViewGroup container, String where) {
        if (view instanceof View && ((View) view).getParent() == null) {
            container.addView((View) view);
        }
    }

    /** Makes target the object the added work acts on; where names the caller. */
    public void bindTarget(Object target, String where) {
        currentTarget = new WeakReference<>(target);
    }

    /**
     * The host's running Application, found through the host loader; null when it is not up yet
     * or loader is no class loader, unless required, which then throws.
     */
    public static Object findEntryPoint(Object loader, boolean required) {
        Object application = null;
        if (loader instanceof ClassLoader) {
            try {
                Class<?> thread = Class.forName("android.app.ActivityThread", false, (ClassLoader) loader);
                application = thread.getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                application = null;
            }
        }
        if (application == null && required) {
            throw new IllegalStateException("no application");
        }
        return application;
    }

    /**
     * Shows the overlay (a popup or a view) over container, or takes it away when it is showing;
     * where names the caller.
     */
    public void toggleOverlay(Object overlay, ViewGroup container, String where) {
        if (overlay instanceof PopupWindow) {
            PopupWindow popup = (PopupWindow) overlay;
            if (popup.isShowing()) {
                popup.dismiss();
            } else if (container.isAttachedToWindow()) {
                popup.showAtLocation(container, android.view.Gravity.CENTER, 0, 0);
            }
        } else if (overlay instanceof View) {
            View view = (View) overlay;
            if (view.getParent() == container) {
                container.removeView(view);
            } else if (view.getParent() == null) {
                container.addView(view);
            }
        }
        traceCall(where);
    }

    /** Tags the message view with the cache entry it shows and redraws it. */
    public static void applyMenuTag(View view, CacheEntry record) {
        synchronized (menuTags) {
            if (record == null) {
                menuTags.remove(view);
            } else {
                menuTags.put(view, record);
            }
        }
        view.invalidate();
    }

    /**
     * Has the list rebind all its rows: its adapter is told the data changed (a list view's or a
     * recycler's getAdapter); a list without one has its rows redrawn and laid out again.
     */
    public static void refreshAdapterItems(ViewGroup list) {
        Object adapter = ReflectUtil.callMethod(list, "getAdapter", new Class[0]);
        if (adapter != null) {
            ReflectUtil.callMethod(adapter, "notifyDataSetChanged", new Class[0]);
        } else {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                child.forceLayout();
                child.invalidate();
            }
        }
        list.requestLayout();
    }

    /**
     * The file holding the entry's saved media bytes, in the app's cache directory (written there
     * the first time); null when there is no context yet, no bytes, or the write fails.
     */
    public File resolveFile(CacheEntry entry) {
        Context context = resolveAppContext();
        if (context == null || entry.payload == null || entry.payload.length == 0) {
            return null;
        }
        File file = new File(context.getCacheDir(), "entry-" + entry.kind + "-" + entry.owner + "-" + entry.id);
        if (file.length() != entry.payload.length) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(entry.payload);
            } catch (IOException e) {
                isInitialized("resolveFile", e);
                return null;
            }
        }
        return file;
    }

    /** True when the file is an installable package, which is never shown inside a chat view. */
    public static boolean isPluginFile(CacheEntry entry, File file) {
        String name = file.getName().toLowerCase(java.util.Locale.ROOT);
        return name.endsWith(".apk") || name.endsWith(".apks") || name.endsWith(".xapk");
    }

    /** Shows the file's picture in the anchor when the anchor is an image view; true when shown. */
    public boolean applyToView(View anchor, Object target, Object source, CacheEntry entry, File file) {
        if (!(anchor instanceof ImageView)) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return false;
        }
        ((ImageView) anchor).setImageBitmap(bitmap);
        return true;
    }

    /** Shows the file's picture in a dialog over the anchor's screen; false when it is no picture. */
    public boolean showMediaFile(View anchor, CacheEntry entry, File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return false;
        }
        ImageView image = new ImageView(anchor.getContext());
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        Dialog dialog = new Dialog(anchor.getContext());
        dialog.setContentView(image);
        clickBinder.bindDialog(dialog);
        dialog.show();
        return true;
    }

    /** True when text has something to show (not null or blank). */
    public static boolean isResolvable(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** first when it has something to show, else second. */
    public static String firstNonEmpty(String first, String second) {
        return isResolvable(first) ? first : second;
    }

    /** Shows title and message in a dialog with an OK button. */
    public void showMessageDialog(View anchor, String title, String message) {
        new AlertDialog.Builder(anchor.getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Takes container out of its parent. */
    public void detachContainer(ViewGroup container) {
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    /** The first argument that is an object of its own (not the view, a flag, number or text), else fallback. */
    public static Object findFirstMatch(List<Object> args, View view, Object fallback) {
        if (args != null) {
            for (Object arg : args) {
                if (arg != null && arg != view && !(arg instanceof Boolean) && !(arg instanceof Number)
                        && !(arg instanceof CharSequence)) {
                    return arg;
                }
            }
        }
        return fallback;
    }

    /** False only for an unnamed receiver before the module finished its start. */
    public static boolean isNotSentinel(String className, boolean initialized) {
        return !className.isEmpty() || initialized;
    }

    public static String describeList(List<Object> args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(arg == null ? String.valueOf((Object) null) : IntegrityCheck.simpleName(arg.getClass()));
            }
        }
        return sb.toString();
    }

    /** The object itself when it is a View, else its item view; null when it has none. */
    public static View findView(Object target) {
        if (target instanceof View) {
            return (View) target;
        }
        Object itemView = ReflectUtil2.getField(target, NativeBridge.text(1340384800557160792L, 8609489661133042571L));
        return itemView instanceof View ? (View) itemView : null;
    }

    /** The message object a host cell holds; null when it has none. */
    public static Object findSubObject(Object cell) {
        return cell == null ? null : ReflectUtil2.invokeMethod(cell, NativeBridge.text(-2143512959108179997L, 5222587258458403895L), new Class[0]);
    }

    /** The root view of the screen: the activity's decor view, else the object's root view. */
    public static View findRootViewGroup(Context context, Object target) {
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            return ((Activity) context).getWindow().getDecorView();
        }
        View view = findView(target);
        return view == null ? null : view.getRootView();
    }

    /** Counts one run of the stage and the ns since startNs. */
    public void reportTiming(HookMetric metric, long startNs) {
        metricCounts.incrementAndGet(metric.ordinal());
        metricNanos.addAndGet(metric.ordinal(), Math.max(0L, System.nanoTime() - startNs));
    }

    /** Marks the owner's action row for injection and logs where it came from. */
    public void injectActionRow(Object owner, String where) {
        menuOwner = owner;
        viewState.dirty = true;
        traceCall(where);
    }

    public void addMenuItem(Object owner) {
        menuOwner = owner;
    }

    public void injectMenuItems(Object owner) {
        menuOwner = owner;
        viewState.dirty = true;
    }

    public void handleMenuOpened(View anchor, Object owner) {
        menuOwner = owner;
        viewState.anchor = anchor;
    }

    /** Forgets the menu owner when it is the object going away. */
    public void resetIfTarget(Object target) {
        if (menuOwner == target) {
            menuOwner = null;
        }
    }

    /** Evaluates the filter for the message shown in cell and applies the decision to it. */
    public void applyFilter(View root, View cell, Object message, Object related) {
        if (disabled || suspended) {
            return;
        }
        FilterEntry entry = resolveViewState(cell, message, related);
        HookTarget outcome = ViewFilterUtils.resolveViewState(cell, entry.matcher,
                entry.filter == null ? "" : entry.filter.cacheKey(), measureHeight(cell, entry));
        if (outcome.action != ViewFilterAction.NONE && logger.isEnabled()) {
            logDebug(outcome.action + " " + outcome.messageKey);
        }
        if (root != cell) {
            ViewFilterUtils.requestLayoutWithParent(root);
        }
    }

    /** The config, message record and filter decision for the message shown in view. */
    public FilterEntry resolveViewState(View view, Object message, Object related) {
        FilterConfig config = configProvider.getConfig(view.getContext());
        logger.enabled = config.debugLogging;
        DialogMessage record = message == null ? null : FilterResolver.buildRecord(view, message, related);
        FilterSettings settings = config.enabled && record != null ? decide(config, record) : null;
        return new FilterEntry(config, record, settings, ChildListInfo.DEFAULT, message, related);
    }

    /** The collapsed count for a COLLAPSE decision (one message), else 0. */
    public int measureHeight(View view, FilterEntry entry) {
        FilterSettings settings = entry.matcher;
        return settings != null && settings.enabled && settings.action == FilterConfig.Action.COLLAPSE ? 1 : 0;
    }

    /** Logs a view whose measured size the filter changed. */
    public void checkViewBounds(View view, FilterEntry entry, int widthBefore, int heightBefore, int widthAfter, int heightAfter) {
        if ((widthBefore != widthAfter || heightBefore != heightAfter) && logger.isEnabled()) {
            logDebug(entry.label + " " + heightBefore + " " + heightAfter);
        }
    }

    public void onMessageBound(View view, Object message) {
        synchronized (boundMessages) {
            boundMessages.put(view, message);
        }
    }

    /** Forgets the message bound to a cell that goes away. */
    public void handleMessageList(Object cell) {
        if (cell instanceof View) {
            synchronized (boundMessages) {
                boundMessages.remove(cell);
            }
        }
    }

    /** Undoes the filter on the cells showing any of these (deleted) message ids. */
    public void forgetMessages(List<?> ids) {
        List<View> cells = new ArrayList<>();
        synchronized (boundMessages) {
            for (Map.Entry<View, Object> e : boundMessages.entrySet()) {
                if (ids.contains(ViewExposureTracker.getObjectId(e.getValue()))) {
                    cells.add(e.getKey());
                }
            }
            for (View cell : cells) {
                boundMessages.remove(cell);
            }
        }
        for (View cell : cells) {
            ViewFilterUtils.resolveViewState(cell, null, null, 0);
        }
    }

    /** Applies the filter to the cell, when it shows a message; false when it does not. */
    public boolean filterView(Object owner, Object itemView) {
        Object message = findSubObject(itemView);
        if (!(itemView instanceof View) || message == null) {
            return false;
        }
        applyFilter((View) itemView, (View) itemView, message, owner);
        return true;
    }

    /** Applies the filter to every message cell in the object's view tree; returns how many. */
    public int applyToViewTree(Object root) {
        View view = findView(root);
        int count = 0;
        if (view == null || disabled || suspended) {
            return count;
        }
        List<View> pending = new ArrayList<>(Collections.singletonList(view));
        while (!pending.isEmpty()) {
            View next = pending.remove(pending.size() - 1);
            Object message = findSubObject(next);
            if (message != null) {
                applyFilter(next, next, message, null);
                count++;
            } else if (next instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) next;
                for (int i = 0; i < group.getChildCount(); i++) {
                    pending.add(group.getChildAt(i));
                }
            }
        }
        return count;
    }

    /** Saves the edited copy of root as the new config; returns the config now in force. */
    public FilterConfig mergeConfig(Context context, FilterConfig root, FilterConfig updated) {
        FilterConfig saved = configProvider.store.saveConfig(context, updated);
        if (saved == null) {
            throw new IllegalStateException();
        }
        return saved;
    }

    /** The filter decision for the message shown at anchor, in the given place of its group. */
    public FilterEntry createFilterResult(View anchor, Object message, ChildListInfo info, boolean fresh) {
        FilterConfig config = fresh ? configProvider.load(anchor.getContext()) : configProvider.getConfig(anchor.getContext());
        DialogMessage record = message == null ? null : FilterResolver.buildRecord(anchor, message, null);
        FilterSettings settings = config != null && config.enabled && record != null ? decide(config, record) : null;
        return new FilterEntry(config, record, settings, info, message, null);
    }

    /** The filter decision for the record, computed once per message and config. */
    private FilterSettings decide(FilterConfig config, DialogMessage record) {
        return results.getOrCompute(config, record, () -> fileStore.evaluate(config, record));
    }

    /** Applies a decision to the cell and lays out root again. */
    public void handleMatch(View root, View cell, FilterEntry entry) {
        ViewFilterUtils.resolveViewState(cell, entry.matcher, entry.filter == null ? "" : entry.filter.cacheKey(), measureHeight(cell, entry));
        ViewFilterUtils.requestLayoutWithParent(root);
    }

    /** Closes the host popup or dialog the click came from. */
    public static void invokeVoidMethod(Object target) {
        if (target instanceof PopupWindow) {
            ((PopupWindow) target).dismiss();
        } else if (target instanceof Dialog) {
            ((Dialog) target).dismiss();
        }
    }

    /**
     * The title of the chat a chat screen shows: read from the screen's own chat or user when it
     * has the same id, else from the account's controller; "" when neither gives one.
     */
    public static String extractTitle(Object target) {
        if (target == null) {
            return "";
        }
        long dialogId = ReflectUtil.toLong(0L, ReflectUtil.callMethod(target, NativeBridge.text(-5344171678677294974L, 430652818312890026L), new Class[0]));
        int account = ReflectUtil.toInt(0, ReflectUtil.getField(target, NativeBridge.text(-7961444959971379230L, 2096772477252438036L)));
        return FilterResolver.resolveText(account, dialogId, target, target);
    }

    /** How much the decision shows on the view: the collapsed count (measureHeight), 0 for none. */
    public int compareMatch(View view, FilterEntry entry) {
        return measureHeight(view, entry);
    }

    /**
     * True while the view is attached with the expected size, has the snapshot's measured size,
     * and (for a position of 0 or more) still sits at that position of the tracked list.
     */
    public boolean isSameViewState(View view, long expectedWidth, long expectedHeight, int width, long height, long position) {
        if (!view.isAttachedToWindow() || view.getWidth() != expectedWidth || view.getHeight() != expectedHeight) {
            return false;
        }
        if (view.getMeasuredWidth() != width || view.getMeasuredHeight() != height) {
            return false;
        }
        Integer at = viewState.positions.get(view);
        return position < 0 || at == null || at == position;
    }

    /** Asks for the cached chat state to be checked again after the update with this stamp. */
    public void scheduleRecheck(long stamp) {
        recheckStamp = stamp;
        viewState.dirty = true;
    }

    /** Forces a new layout on the view and every ancestor. */
    public static void invokeOnAncestors(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            v.forceLayout();
        }
        view.requestLayout();
    }

    public void logHookCall(Object receiver, Object arg, String where) {
        if (logger.isEnabled()) {
            logDebug(where + (receiver == null ? "" : IntegrityCheck.simpleName(receiver.getClass())));
        }
    }

    public void traceCall(String line) {
        if (logger.isEnabled()) {
            logDebug(line);
        }
    }

    /** Keeps the first application context seen. */
    public void attachContext(Context context, String where) {
        if (appContext == null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
            traceCall(where);
        }
    }

    /** The application context, else that of any bound cell; null when none is known yet. */
    public Context resolveAppContext() {
        if (appContext == null) {
            synchronized (boundMessages) {
                for (View cell : boundMessages.keySet()) {
                    appContext = cell.getContext().getApplicationContext();
                    break;
                }
            }
        }
        return appContext;
    }

    public Context resolveContext(Object target) {
        if (target instanceof Context) {
            return (Context) target;
        }
        View view = findView(target);
        return view != null ? view.getContext() : resolveAppContext();
    }

    public void trackViewGroup(Object target) {
        session.tracker.track(target);
    }

    /** Records the pending exposure when this object shows it. */
    public void flushPending(Object target) {
        ViewExposureTracker tracker = exposureTracker;
        if (tracker != null && tracker.enabled && tracker.matches(findSubObject(target))) {
            tracker.flush();
        }
    }

    public void trackOffset(View view) {
        synchronized (offsets) {
            offsets.put(view, view.getTop());
        }
    }

    /** True when the object's view is on screen. */
    public boolean isDownloadButtonVisible(Object target) {
        View view = findView(target);
        return view != null && view.isShown();
    }

    /** Bind logging, on while the config asks for debug logging. */
    public static final class BindLog {
        public volatile boolean enabled;
        /** The host context and feature settings the log was attached to. */
        public volatile Object context;
        public volatile FeatureSettings settings;

        public void attach(Object context, FeatureSettings settings) {
            this.context = context;
            this.settings = settings;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void record(Object message) {
            if (enabled) {
                logDebug(String.valueOf(ViewExposureTracker.getObjectId(message)));
            }
        }
    }

    /** The host objects alive in this session. */
    public static final class Session {
        public final Tracker tracker = new Tracker();
    }

    /** Weakly held set of tracked host objects. */
    public static final class Tracker {
        private final Set<Object> tracked = Collections.newSetFromMap(new WeakHashMap<>());

        public synchronized void track(Object target) {
            if (target != null) {
                tracked.add(target);
            }
        }

        public synchronized void forget(Object target) {
            tracked.remove(target);
        }
    }

    /** Posts work to a view's thread. */
    public static final class Scheduler {
        public void post(View view, Runnable task) {
            view.post(task);
        }

        public boolean postDelayed(View view, Runnable task, long delayMs) {
            return view.postDelayed(task, delayMs);
        }
    }

    /** Hooks the draw methods of each view class once. */
    public static final class DrawHooks {
        private final CounterBuffer hooked = new CounterBuffer(9);

        public void attach(View view, ClassHooker hooker, FallbackHooker fallback) {
            hooked.hookDrawMethods(view.getClass(), hooker, fallback);
        }
    }

    /** Marks the stages of a user action: counts them and keeps the time of the latest. */
    public static final class StageClock {
        public final AtomicLong ticks = new AtomicLong();
        public volatile long lastNanos;

        public void tick() {
            ticks.incrementAndGet();
            lastNanos = System.nanoTime();
        }
    }

    /** The filter config of the hooked process, read through the cache store. */
    public static final class ConfigSource {
        public final CacheStore store;

        public ConfigSource(CacheStore store) {
            this.store = store;
        }

        /** The cached config (never null). */
        public FilterConfig getConfig(Context context) {
            return store.getConfig(context);
        }

        /** The config read afresh from local preferences, as a copy the caller may edit. */
        public FilterConfig load(Context context) {
            return store.getFreshConfig(context);
        }
    }

    /** Handles a batch of message ids from one account. */
    public interface BatchHandler {
        void handleBatch(int account, Context context, List ids);
    }
}
