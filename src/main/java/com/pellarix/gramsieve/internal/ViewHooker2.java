/*
 * Xposed hooker whose behaviour is picked by an opcode fixed at construction, so one class serves
 * many hooked methods of the host app, all sharing one MenuItemInjector. Most cases run the
 * original method with chain.proceed() and then, inside a try/catch that reports errors through
 * MenuItemInjector.isInitialized, pass the hooked object or its item view to the injector for
 * filtering, menu injection or timing. Some cases act before proceeding: rewriting arguments,
 * clearing a flag for the call's duration, dropping state for a released target, or consuming an
 * event while a config panel is open.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pellarix.gramsieve.R;
import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.XposedInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class ViewHooker2 implements XposedInterface.Hooker {
    /**
     * Selects the switch branch in intercept; 0 to 21 have their own cases and any other value
     * runs the default branch.
     */
    public final int opcode;
    public final MenuItemInjector host;

    public ViewHooker2(MenuItemInjector host, int opcode) {
        this.opcode = opcode;
        this.host = host;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) {
        MenuItemInjector host = this.host;
        switch (opcode) {
            // Case 0 injects an action row only when the first argument is Boolean TRUE, after the
            // original has run; an injection failure is logged and the original result is still
            // returned.
            case 0: {
                Object result = chain.proceed();
                if (Boolean.TRUE.equals(chain.getArg(0))) {
                    try {
                        host.injectActionRow(chain.getThisObject(), NativeBridge.text(-947970137251748109L,-272727464236524428L));
                    } catch (Throwable e) {
                        MenuItemInjector.isInitialized(NativeBridge.text(7656748225281283361L,-7036081016190042802L), e);
                    }
                }
                return result;
            }
            case 1: {
                // Only the outermost call on this thread is timed and post-processed.
                Integer savedDepth = (Integer) host.threadState.get();
                // threadState holds a per-thread nesting counter. Unboxing throws
                // NullPointerException if it holds null. For example, a nested call reads 1,
                // stores 2 while running, and puts 1 back in finally.
                int nestDepth = savedDepth;
                host.threadState.set(nestDepth + 1);
                long startNs = nestDepth == 0 ? System.nanoTime() : 0L;
                Object result;
                try {
                    result = chain.proceed();
                } finally {
                    if (nestDepth == 0) {
                        // The outermost call removes the thread's value instead of storing 0.
                        host.threadState.remove();
                    } else {
                        host.threadState.set(savedDepth);
                    }
                    if (nestDepth == 0) {
                        host.reportTiming(HookMetric.BIND, startNs);
                        // The pending value is read and reset in one atomic step, so it is
                        // reported at most once, and only when positive.
                        long pendingNs = host.nextId.getAndSet(0L);
                        if (pendingNs > 0) {
                            host.reportTiming(HookMetric.DEFERRED, pendingNs);
                        }
                    }
                }
                // Post-processing runs only for the outermost call and only when the original
                // returned normally; if proceed throws, the finally above still reports timing but
                // this block is skipped.
                if (nestDepth <= 0) {
                    // activeCount is static and shared by all instances; only the first three
                    // outermost binds write a debug line with the running count.
                    int i = MenuItemInjector.activeCount + 1;
                    MenuItemInjector.activeCount = i;
                    if (i <= 3) {
                        MenuItemInjector.logDebug(NativeBridge.text(-7175969582683226959L,4411606124642865312L) + i);
                    }
                    long copyStartNs = System.nanoTime();
                    try {
                        Object thisObject = chain.getThisObject();
                        Object arg = chain.getArg(0);
                        // Work needs a View receiver and a non-null first argument. Each sub-step
                        // reports its timing in finally, so its time is recorded even when it
                        // throws.
                        if (thisObject instanceof View && arg != null) {
                            View view = (View) thisObject;
                            long pivotStart = System.nanoTime();
                            try {
                                host.logger.record(arg);
                            } finally {
                                host.reportTiming(HookMetric.PREPARE, pivotStart);
                            }
                            long menuStart = System.nanoTime();
                            try {
                                MenuItemInjector.clearCachedOverlay(view);
                                // The filter gets the view as both first arguments, the bound
                                // argument, and the first argument findFirstMatch finds for this
                                // view.
                                host.applyFilter(view, view, arg, MenuItemInjector.findFirstMatch(chain.getArgs(), view, null));
                            } finally {
                                host.reportTiming(HookMetric.FILTER, menuStart);
                            }
                            long actionStart = System.nanoTime();
                            try {
                                host.onMessageBound(view, arg);
                            } finally {
                                host.reportTiming(HookMetric.BOUND, actionStart);
                            }
                            if (host.exposureTracker != null) {
                                long autoStart = System.nanoTime();
                                try {
                                    ViewExposureTracker viewExposureTracker = host.exposureTracker;
                                    // A flush happens only when the tracker is enabled, has a
                                    // pending item and the bound argument matches it.
                                    if (viewExposureTracker.enabled && viewExposureTracker.pending != null && viewExposureTracker.matches(arg)) {
                                        viewExposureTracker.flush();
                                    }
                                } finally {
                                    host.reportTiming(HookMetric.EXPOSURE, autoStart);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Any failure in post-processing is only logged, so the original result is
                        // still returned; POST_BIND covers the whole block.
                        MenuItemInjector.isInitialized(NativeBridge.text(8960486054328118683L,8092734782855904518L), e);
                    } finally {
                        host.reportTiming(HookMetric.POST_BIND, copyStartNs);
                    }
                }
                return result;
            }
            // Case 2 clears the injector's references to the object being torn down before the
            // original runs. It then proceeds even if cleanup failed part-way.
            case 2: {
                try {
                    Object thisObject = chain.getThisObject();
                    LogEntry logEntry = Tracing.current;
                    // Tracing.current and its owner's ref must be non-null here, or the exception
                    // skips the rest of the cleanup and is only logged.
                    if (logEntry.owner.ref.get() == thisObject) {
                        logEntry.owner = OwnerTag.EMPTY;
                    }
                    host.session.tracker.forget(thisObject);
                    if (host.currentTarget.get() == thisObject) {
                        // Zeroing nextId keeps a value left by this target from being reported as
                        // DEFERRED by the next outermost bind in case 1.
                        host.nextId.set(0L);
                    }
                    host.resetIfTarget(thisObject);
                    ViewExposureTracker viewExposureTracker = host.exposureTracker;
                    if (viewExposureTracker != null) {
                        viewExposureTracker.release(thisObject);
                    }
                    host.handleMessageList(thisObject);
                    // The tracked target is going away: drop it and reset the cached view state.
                    if (host.currentTarget.get() == thisObject) {
                        // resetCount rises once per released tracked target. The view state is
                        // emptied: no entries, anchor, item or selection, an empty position map,
                        // index -1, and dirty set.
                        host.resetCount++;
                        host.currentTarget.clear();
                        ViewState viewState = host.viewState;
                        viewState.entries.clear();
                        viewState.anchor = null;
                        viewState.lastItem = null;
                        viewState.selection = null;
                        viewState.positions = Collections.emptyMap();
                        viewState.index = -1;
                        viewState.dirty = true;
                    }
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(-3431583520893684263L,-4582620480359353511L), e);
                }
                // Cleanup happens before proceed, so the injector holds nothing for the object
                // while its original teardown runs.
                return chain.proceed();
            }
            case 3: {
                Object result = chain.proceed();
                try {
                    host.addMenuItem(chain.getThisObject());
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(-2487023507565042238L,-6756596821980059402L), e);
                }
                return result;
            }
            case 4: {
                // Case 4 reads a field of the current target and calls a no-arg method on it. The
                // hooked object counts as the target cell only if it is the returned object, the
                // field value is a View and the injector is not suspended.
                Object chatActivity = host.currentTarget.get();
                Object messageCell = ReflectionHelper.getField(chatActivity, NativeBridge.text(471509668057735589L,7985620864610561711L));
                boolean isTargetCell = !host.suspended && messageCell instanceof View && chain.getThisObject() == ReflectionHelper.callMethod(messageCell, NativeBridge.text(-2143512959108179997L,5222587258458403895L), new Class[0]);
                if (isTargetCell) {
                    // viewState is marked dirty before the original runs, so it is already set
                    // while that code executes.
                    host.viewState.dirty = true;
                }
                Object result = chain.proceed();
                // collapsePending ensures only one collapse task is queued at a time; it is
                // cleared at once if postDelayed reports the task was not queued.
                if (isTargetCell && !host.collapsePending && host.configProvider != null) {
                    View messageView = (View) messageCell;
                    FilterConfig config = host.configProvider.getConfig(messageView.getContext());
                    // A collapse is scheduled only when the config for the cell's context is
                    // enabled and its action is COLLAPSE.
                    if (config.enabled && config.action == FilterConfig.Action.COLLAPSE) {
                        host.collapsePending = true;
                        if (!host.scheduler.postDelayed(messageView, new TaskRunnable2(host, chatActivity, messageCell, 12), 0L)) {
                            host.collapsePending = false;
                        }
                    }
                }
                return result;
            }
            // Cases 5, 7 and 14 log the call, proceed, and read the item view from the first
            // argument; 5 and 7 also require filterView to return false and the receiver's class
            // name to pass isNotSentinel.
            case 5: {
                host.logHookCall(chain.getThisObject(), chain.getArg(0), NativeBridge.text(1398339893914700724L,-5643272874184991363L));
                Object result = chain.proceed();
                try {
                    Object thisObject = chain.getThisObject();
                    Object itemView = ReflectionHelper.getField(chain.getArg(0), NativeBridge.text(1340384800557160792L,8609489661133042571L));
                    // A null receiver is passed to isNotSentinel as an empty class name.
                    if (!host.filterView(thisObject, itemView) && MenuItemInjector.isNotSentinel(thisObject != null ? IntegrityCheck.className(thisObject.getClass()) : "", host.initialized2)) {
                        host.applyToViewTree(itemView);
                    }
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(-3305553030593450387L,2492322986515403179L), e);
                }
                return result;
            }
            // Case 6 follows the same shape as case 5, but the item view comes from the returned
            // object and the owner from a no-arg method on a field of the hooked object.
            case 6: {
                Object result = chain.proceed();
                try {
                    Object owner = ReflectionHelper.callMethod(ReflectionHelper.getField(chain.getThisObject(), NativeBridge.text(-1119091244539153087L,-5475932365807121302L)), NativeBridge.text(-2143512959108179997L,5222587258458403895L), new Class[0]);
                    Object itemView = ReflectionHelper.getField(result, NativeBridge.text(1340384800557160792L,8609489661133042571L));
                    if (!host.filterView(owner, itemView) && MenuItemInjector.isNotSentinel(owner != null ? IntegrityCheck.className(owner.getClass()) : "", host.initialized2)) {
                        host.applyToViewTree(itemView);
                    }
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(6229790516283422753L,5391286392901427138L), e);
                }
                return result;
            }
            case 7: {
                host.logHookCall(chain.getThisObject(), chain.getArg(0), NativeBridge.text(7203720083044504834L,7372237645222360991L));
                Object result = chain.proceed();
                try {
                    Object thisObject = chain.getThisObject();
                    Object itemView = ReflectionHelper.getField(chain.getArg(0), NativeBridge.text(1340384800557160792L,8609489661133042571L));
                    if (!host.filterView(thisObject, itemView) && MenuItemInjector.isNotSentinel(thisObject != null ? IntegrityCheck.className(thisObject.getClass()) : "", host.initialized2)) {
                        host.applyToViewTree(itemView);
                    }
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(1483703218478522199L,1791860094521659379L), e);
                }
                return result;
            }
            // The timer starts before the original call, and reportTiming sits in finally, so
            // MENU_INJECT is recorded even when proceed throws.
            case 8: {
                long nanoTime = System.nanoTime();
                try {
                    Object result = chain.proceed();
                    try {
                        // Menu items are injected only after the original has returned; an
                        // injection failure is logged and does not change the result.
                        host.injectMenuItems(chain.getThisObject());
                    } catch (Throwable e) {
                        MenuItemInjector.isInitialized(NativeBridge.text(-8857838374580467567L,-8287266701270593126L), e);
                    }
                    return result;
                } finally {
                    host.reportTiming(HookMetric.MENU_INJECT, nanoTime);
                }
            }
            case 9: {
                // toInt returns -1 as the position default.
                int position = ReflectionHelper.toInt(-1, ReflectionHelper.getField(chain.getThisObject(), NativeBridge.text(-7961444959971379230L,2096772477252438036L)));
                // The list is copied before the original runs, so the batch handler sees the
                // contents as passed even if the original changes the list; a non-List argument
                // gives an empty list.
                List list = chain.getArg(0) instanceof List ? new ArrayList((List) chain.getArg(0)) : Collections.emptyList();
                Object result = chain.proceed();
                // No batch is handled while suspended, without a class resolver, or for an empty
                // list.
                if (!host.suspended && host.classResolver != null && !list.isEmpty()) {
                    // appContext is resolved on demand when the field is still null.
                    host.classResolver.handleBatch(position, host.appContext == null ? host.resolveAppContext() : host.appContext, list);
                }
                return result;
            }
            case 10:
                // Cases 10 and 15 only trace the call with a description of its arguments and
                // proceed unchanged.
                host.traceCall(NativeBridge.text(4985139698628751890L,1118463335563931020L) + MenuItemInjector.describeList(chain.getArgs()));
                return chain.proceed();
            case 11: {
                // Case 11 attaches the Context argument before the original and tracks the view
                // group after it. Each step has its own try/catch, so one failing does not skip
                // the other or the original call.
                Object arg = chain.getArg(0);
                if (arg instanceof Context) {
                    try {
                        host.attachContext((Context) arg, NativeBridge.text(-201474044297352951L,1386540409316493206L));
                    } catch (Throwable e) {
                        MenuItemInjector.isInitialized(NativeBridge.text(-2177919368249271593L,-1227604495398241735L), e);
                    }
                }
                Object result = chain.proceed();
                try {
                    host.trackViewGroup(chain.getThisObject());
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(6491396487336497571L,7517518261450288161L), e);
                }
                return result;
            }
            case 12: {
                Object thisObject = chain.getThisObject();
                Object arg = chain.getArg(0);
                ArrayList arrayList = new ArrayList();
                // Case 12 reads a count, then that many long values through an indexed getter on
                // the argument, with 0 as the default. The values are collected before the
                // original runs.
                int count = ReflectionHelper.toInt(0, ReflectionHelper.callMethod(arg, NativeBridge.text(1429709760343835007L,-4211411124207207548L), new Class[0]));
                for (int i = 0; i < count; i++) {
                    arrayList.add(Long.valueOf(ReflectionHelper.toLong(0L, ReflectionHelper.callMethod(arg, NativeBridge.text(-497966425077767444L,6018917789829186111L), new Class[]{Integer.TYPE}, Integer.valueOf(i)))));
                }
                Object result = chain.proceed();
                // A TaskRunnable2 with code 10 is posted to the main looper, so the values are
                // processed after the hook returns.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable2(host, arrayList, thisObject, 10));
                return result;
            }
            case 13: {
                try {
                    // flushPending runs before the original; a failure there is logged and the
                    // original still runs.
                    host.flushPending(chain.getThisObject());
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(8006627553486609863L,7305932570921564758L), e);
                }
                Object result = chain.proceed();
                Object thisObject = chain.getThisObject();
                View findView = MenuItemInjector.findView(thisObject);
                // The ViewUpdate with code 3 is posted only when findView finds a view for the
                // hooked object.
                if (findView != null) {
                    host.scheduler.post(findView, new ViewUpdate(host, thisObject, 3));
                }
                return result;
            }
            case 14: {
                host.logHookCall(chain.getThisObject(), chain.getArg(0), NativeBridge.text(5826975900006587308L,-1630353187355643685L));
                Object result = chain.proceed();
                try {
                    // Case 14 applies the view tree unconditionally, with no filterView or
                    // isNotSentinel check.
                    host.applyToViewTree(ReflectionHelper.getField(chain.getArg(0), NativeBridge.text(1340384800557160792L,8609489661133042571L)));
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(-4670353534028876632L,-9092963753544213324L), e);
                }
                return result;
            }
            case 15:
                host.traceCall(NativeBridge.text(4357940720476429337L,7781844513216049427L) + MenuItemInjector.describeList(chain.getArgs()));
                return chain.proceed();
            case 16: {
                Object result = chain.proceed();
                try {
                    Object thisObject = chain.getThisObject();
                    if (thisObject instanceof View) {
                        // Cases 16 and 17 attach the same ClassHooker with code 4 after the
                        // original call, but case 16 uses FallbackHooker code 3 and case 17 code
                        // 2.
                        host.cache.attach((View) thisObject, new ClassHooker(host, 4), new FallbackHooker(host, 3));
                        host.trackOffset((View) thisObject);
                    }
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(-2214271755280215178L,-5686337281514600106L), e);
                }
                return result;
            }
            case 17: {
                host.logHookCall(chain.getThisObject(), null, NativeBridge.text(6210704135320908280L,-5042619889583770891L));
                Object result = chain.proceed();
                try {
                    Object thisObject = chain.getThisObject();
                    if (thisObject instanceof View) {
                        View view = (View) thisObject;
                        host.cache.attach(view, new ClassHooker(host, 4), new FallbackHooker(host, 2));
                        host.trackOffset(view);
                        Object subObject = MenuItemInjector.findSubObject(thisObject);
                        // If a sub-object is found, the filter is applied to it; otherwise the
                        // whole view tree is processed.
                        if (subObject != null) {
                            host.applyFilter(view, view, subObject, MenuItemInjector.findFirstMatch(chain.getArgs(), view, null));
                        } else {
                            host.applyToViewTree(thisObject);
                        }
                    }
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(3391771020770631409L,249992491068910447L), e);
                }
                return result;
            }
            case 18: {
                Object item = MenuItemInjector.findSubObject(chain.getArg(0));
                // The flag's owner is read only when the logger is enabled; state is reset to null
                // unless the flag is currently TRUE, so nothing is changed otherwise.
                Object state = host.logger.isEnabled() ? ReflectionHelper.getField(item, NativeBridge.text(2543296287582626473L,-5845352244686318765L)) : null;
                if (!Boolean.TRUE.equals(ReflectionHelper.getField(state, NativeBridge.text(-9064507574073932819L,7891933200466701273L)))) {
                    state = null;
                }
                // The flag is switched off while the original call runs and restored afterwards.
                if (state != null) {
                    ReflectionHelper.setField(state, Boolean.FALSE, NativeBridge.text(-9064507574073932819L,7891933200466701273L));
                }
                Object result;
                try {
                    result = chain.proceed();
                } catch (Throwable e) {
                    if (state != null) {
                        try {
                            ReflectionHelper.setField(state, Boolean.TRUE, NativeBridge.text(-9064507574073932819L,7891933200466701273L));
                        } catch (Throwable suppressed) {
                            // If restoring the flag fails, that error is attached as suppressed,
                            // so the original call's exception still propagates.
                            e.addSuppressed(suppressed);
                        }
                    }
                    throw e;
                }
                if (state != null) {
                    ReflectionHelper.setField(state, Boolean.TRUE, NativeBridge.text(-9064507574073932819L,7891933200466701273L));
                }
                try {
                    // handleMenuOpened runs only when the original returned TRUE and the first
                    // argument is a View.
                    if (Boolean.TRUE.equals(result) && (chain.getArg(0) instanceof View)) {
                        Object thisObject = chain.getThisObject();
                        host.handleMenuOpened((View) chain.getArg(0), thisObject);
                    }
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(3469270779911122307L,-6366201115366032592L), e);
                }
                return result;
            }
            case 19:
                // Only the exact argument pattern TRUE, TRUE, TRUE, FALSE is rewritten, with the
                // fourth turned to TRUE, and only when not suspended and isDownloadButtonVisible
                // holds; all other calls proceed unchanged.
                if (!host.suspended && Boolean.TRUE.equals(chain.getArg(0)) && Boolean.TRUE.equals(chain.getArg(1)) && Boolean.TRUE.equals(chain.getArg(2)) && Boolean.FALSE.equals(chain.getArg(3)) && host.isDownloadButtonVisible(chain.getThisObject())) {
                    return chain.proceed(new Object[]{Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE});
                }
                return chain.proceed();
            case 20: {
                try {
                    Object thisObject = chain.getThisObject();
                    // The root view group is found from the context resolved for the hooked
                    // object; without a root there is no panel lookup.
                    View root = MenuItemInjector.findRootViewGroup(host.resolveContext(thisObject), thisObject);
                    EnumSet hiddenFeatures = FilterPanel.hiddenFeatures;
                    View vqView = root != null ? root.findViewById(R.id.gramsieve_host_config_panel_id) : null;
                    boolean dismissed = false;
                    // An open config panel consumes the event instead of the host.
                    if (vqView != null && vqView.getTag() instanceof FilterPanel) {
                        FilterPanel filterPanel = (FilterPanel) vqView.getTag();
                        // A destroyed panel is ignored and the event goes to the original method.
                        if (!filterPanel.destroyed) {
                            filterPanel.dismiss();
                            dismissed = true;
                        }
                    }
                    if (dismissed) {
                        MenuItemInjector.logDebug(NativeBridge.text(-843955466152795526L,4501942978800803443L));
                        // Returning FALSE without calling proceed means the original method never
                        // runs for this event.
                        return Boolean.FALSE;
                    }
                } catch (Throwable e) {
                    // On any failure the event falls through to the original method.
                    MenuItemInjector.isInitialized(NativeBridge.text(-6480396647591525024L,3803693507998013491L), e);
                }
                return chain.proceed();
            }
            case 21: {
                Object result = chain.proceed();
                try {
                    Object thisObject = chain.getThisObject();
                    if (thisObject instanceof View) {
                        View view = (View) thisObject;
                        // Measured size is captured before the height is adjusted, so
                        // checkViewBounds can compare the sizes before and after.
                        int widthBefore = view.getMeasuredWidth();
                        int heightBefore = view.getMeasuredHeight();
                        FilterEntry filterEntry = host.resolveViewState(view, MenuItemInjector.findSubObject(thisObject), MenuItemInjector.findFirstMatch(chain.getArgs(), view, null));
                        // The height from measureHeight is applied using the matcher of the filter
                        // entry resolved for this view.
                        ViewFilterUtils.applyMeasuredHeight(view, filterEntry.matcher, host.measureHeight(view, filterEntry));
                        host.checkViewBounds(view, filterEntry, widthBefore, heightBefore, view.getMeasuredWidth(), view.getMeasuredHeight());
                    }
                } catch (Throwable e) {
                    MenuItemInjector.isInitialized(NativeBridge.text(4576643879120556394L,5467897688864752434L), e);
                }
                return result;
            }
            default: {
                try {
                    Object thisObject = chain.getThisObject();
                    if (!host.suspended && host.isDownloadButtonVisible(thisObject)) {
                        // The default branch sets a field on the hooked object to TRUE before the
                        // original runs, only when not suspended and isDownloadButtonVisible
                        // holds.
                        ReflectionHelper.setField(thisObject, Boolean.TRUE, NativeBridge.text(-7302223115565768149L,4100775555731234861L));
                    }
                } catch (Throwable e) {
                    // Logged only once.
                    if (!host.errorLogged) {
                        // errorLogged is per injector and is not reset here, so later failures in
                        // this branch are silent.
                        host.errorLogged = true;
                        MenuItemInjector.isInitialized(NativeBridge.text(-8053002441583337034L,-4088580924058292559L), e);
                    }
                }
                return chain.proceed();
            }
        }
    }
}
