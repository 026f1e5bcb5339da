/*
 * Runs one of many deferred jobs, picked by the integer kind given at construction, against one
 * target object that is cast to whatever type that kind expects. Short jobs sit inline in run():
 * hover-exit dispatch, semantics checks, content-capture diffing, spring animation frames,
 * lifecycle pause and stop, soft-keyboard request merging and teardown of registered view hooks.
 * Four longer jobs live in private helpers that cast the same target: a request dispatcher, a
 * session expiry sweep, a log-queue drain loop and an emoji font loader. A kind paired with a
 * target of the wrong type fails with ClassCastException when run, because each branch casts
 * without checking.
 */
package com.pellarix.gramsieve.internal;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds no mutable state of its own. All state lives in the target, so one instance can be run
 * many times (the frame job is reposted this way), and each run reads the target's current fields.
 */
public final class TaskRunnable3 implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 24 have their own cases, and any other value,
     * negative ones included, falls to the default hook-registry teardown.
     */
    public final int kind;
    /**
     * Cast inside run() or a helper to the type the kind expects. It is never null-checked, so a
     * null target fails as soon as a branch reads a field from it.
     */
    public final Object target;

    /**
     * Does no validation; a bad kind/target pairing shows up only when run() executes.
     */
    public TaskRunnable3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            // Precondition: pendingHoverEvent must be set and be ACTION_HOVER_EXIT (masked action
            // 10). The scheduled flag is cleared first, so another exit can be scheduled even if
            // this one reports an error.
            case 0: {
                ContentCaptureView contentCaptureView = (ContentCaptureView) obj;
                contentCaptureView.hoverExitScheduled = false;
                MotionEvent motionEvent = contentCaptureView.pendingHoverEvent;
                // getClass() acts as the null check: a null pending event throws
                // NullPointerException here, before the action is read.
                motionEvent.getClass();
                if (motionEvent.getActionMasked() == 10) {
                    contentCaptureView.sendHoverExit(motionEvent);
                    return;
                }
                // Reached when the stored event is no longer a hover exit, meaning it was replaced
                // before this job ran; the helper reports it as an illegal state.
                StateChecks.throwIllegalStateMessage("The ACTION_HOVER_EXIT event was not cleared.");
                return;
            }
            case 1: {
                SemanticsChecker checker = (SemanticsChecker) obj;
                // Layout must finish before semantics are compared, otherwise the check would read
                // stale bounds. Each step sits in its own trace section, and finally closes the
                // section even if the step throws.
                Trace.beginSection("measureAndLayout");
                try {
                    checker.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    checker.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after both steps succeed. If either throws, the flag stays true and
                // the job is not reported as finished.
                checker.checkScheduled = false;
                return;
            }
            case 2: {
                ContentCaptureManager contentCaptureManager = (ContentCaptureManager) obj;
                // Does nothing when capture is off, and in that case checkPending also stays true.
                // The steps that follow depend on their order: the old snapshot in previousNodes
                // is compared first, then cleared and refilled, then previousRoot is replaced.
                boolean enabled = contentCaptureManager.isEnabled();
                IntKeyCache intKeyCache = contentCaptureManager.previousNodes;
                ContentCaptureView contentCaptureView2 = contentCaptureManager.view;
                if (enabled) {
                    contentCaptureView2.measureAndLayout(true);
                    int[] keys = intKeyCache.keys;
                    long[] metadata = intKeyCache.metadata;
                    // The metadata array holds one long per group of eight slots, and one metadata
                    // byte below 128 marks an occupied slot. The loop runs over groups 0 to
                    // metadata.length-2 inclusive.
                    int length = metadata.length - 2;
                    // Nodes that were captured before but are gone now get a disappear event
                    if (length >= 0) {
                        int i4 = 0;
                        while (true) {
                            long j = metadata[i4];
                            // Skips a whole group when every byte has its high bit set and its low
                            // bit clear, because no such byte can be below 128. A group with at
                            // least one occupied slot falls through to the per-slot scan.
                            if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 slots for every group before the last and 7 for the
                                // last. For example, with length 3 and i4 1, ~(1-3) is 1 and >>>31
                                // gives 0, so 8; with i4 3, ~0 is -1 and >>>31 gives 1, so 7.
                                int i5 = 8 - (~(i4 - length) >>> 31);
                                for (int i6 = 0; i6 < i5; i6++) {
                                    if ((j & 0xffL) < 128L) {
                                        int next = keys[(i4 << 3) + i6];
                                        // A key that was in the previous snapshot but not in the
                                        // current node table gets a VIEW_DISAPPEAR event at the
                                        // stored timestamp, and the signal is offered so the
                                        // pending events get processed.
                                        if (!contentCaptureManager.currentNodes().contains(next)) {
                                            contentCaptureManager.pendingEvents.add(new CaptureEvent(next,
                                                    contentCaptureManager.eventTimestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                            contentCaptureManager.updateSignal.offer(UnitValue.INSTANCE);
                                        }
                                    }
                                    // Moves the next slot's metadata byte into the low eight bits
                                    // for the test.
                                    j >>= 8;
                                }
                                // Only the last group scans fewer than eight slots, so this ends
                                // the outer loop after the last group.
                                if (i5 != 8) {
                                    break;
                                }
                            }
                            if (i4 == length) {
                                break;
                            }
                            i4++;
                        }
                    }
                    // Compares the new root subtree with the root saved on the previous run,
                    // before the snapshot below is rebuilt.
                    contentCaptureManager.sendSubtreeChanges(contentCaptureView2.getSemanticsOwner().rootNode(),
                            contentCaptureManager.previousRoot);
                    SemanticsNodeTable nodeTable = contentCaptureManager.currentNodes();
                    int[] keys2 = nodeTable.keys;
                    long[] metadata2 = nodeTable.metadata;
                    // Walks the current nodes with the same group and slot scan. Each node is
                    // either new (no old entry) or still present, and only the TEXT property is
                    // looked at.
                    int length2 = metadata2.length - 2;
                    // Report text changes of nodes that are still present
                    if (length2 >= 0) {
                        int i8 = 0;
                        while (true) {
                            long j2 = metadata2[i8];
                            if ((~j2 << 7 & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                                int i9 = 8 - (~(i8 - length2) >>> 31);
                                for (int i10 = 0; i10 < i9; i10++) {
                                    if ((j2 & 0xffL) < 128L) {
                                        int nodeKey = keys2[(i8 << 3) + i10];
                                        FilteredList oldEntry = (FilteredList) intKeyCache.get(nodeKey);
                                        EntryHolder holder = (EntryHolder) nodeTable.get(nodeKey);
                                        TranslationKeys node = holder != null ? holder.node : null;
                                        // Every key found in the table must map to a holder with a
                                        // node; otherwise the scan stops with an error.
                                        if (node == null) {
                                            throw StringUtil.error("no value for specified key");
                                        }
                                        int nodeId = node.id;
                                        PropertyMap propertyMap = node.config.properties;
                                        // A node absent from the old snapshot reports its current
                                        // text without any comparison.
                                        if (oldEntry == null) {
                                            Object[] keys3 = propertyMap.keys;
                                            long[] metadata3 = propertyMap.metadata;
                                            int length3 = metadata3.length - 2;
                                            if (length3 >= 0) {
                                                int i13 = 0;
                                                while (true) {
                                                    long j3 = metadata3[i13];
                                                    if ((~j3 << 7 & j3 & 0x8080808080808080L)
                                                            != -9187201950435737472L) {
                                                        int i14 = 8 - (~(i13 - length3) >>> 31);
                                                        for (int i15 = 0; i15 < i14; i15++) {
                                                            if ((j3 & 0xffL) < 128L) {
                                                                PropertyKey propertyKey = (PropertyKey) keys3[(i13 << 3) + i15];
                                                                PropertyKey x = TextKeys.TEXT;
                                                                // Only the TEXT key matters here. Its value is a
                                                                // list, and only the first element is reported;
                                                                // String.valueOf turns a missing list or an empty
                                                                // one into the text "null".
                                                                if (Checks.areEqual(propertyKey, x)) {
                                                                    Object next2 = propertyMap.get(x);
                                                                    List list = (List) next2;
                                                                    String value2 = String.valueOf(list != null
                                                                            ? (TextSource) ListUtil.firstOrNull(list) : null);
                                                                    ViewAdapterHolder viewAdapterHolder = contentCaptureManager.contentCapture;
                                                                    // When there is no capture holder the change is
                                                                    // skipped quietly, but a holder that cannot make an
                                                                    // ID for the node is treated as an error.
                                                                    if (viewAdapterHolder != null) {
                                                                        AutofillId x2 = viewAdapterHolder.createAutofillId(nodeId);
                                                                        if (x2 == null) {
                                                                            throw StringUtil.error("Invalid content capture ID");
                                                                        }
                                                                        ((ContentCaptureSession) viewAdapterHolder.primary)
                                                                                .notifyViewTextChanged(x2, value2);
                                                                    }
                                                                }
                                                            }
                                                            j3 >>= 8;
                                                        }
                                                        if (i14 != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (i13 == length3) {
                                                        break;
                                                    }
                                                    i13++;
                                                }
                                            }
                                        } else {
                                            // For a node that is still present, the first TEXT
                                            // element from the old snapshot is compared with the
                                            // current one. A notification goes out only when they
                                            // differ, for example old "a" and new "ab"; equal
                                            // values, or both null, send nothing.
                                            Object[] keys4 = propertyMap.keys;
                                            long[] metadata4 = propertyMap.metadata;
                                            int length4 = metadata4.length - 2;
                                            if (length4 >= 0) {
                                                int i16 = 0;
                                                while (true) {
                                                    long j4 = metadata4[i16];
                                                    if ((~j4 << 7 & j4 & 0x8080808080808080L)
                                                            != -9187201950435737472L) {
                                                        int i17 = 8 - (~(i16 - length4) >>> 31);
                                                        for (int i18 = 0; i18 < i17; i18++) {
                                                            if ((j4 & 0xffL) < 128L) {
                                                                PropertyKey propertyKey = (PropertyKey) keys4[(i16 << 3) + i18];
                                                                PropertyKey x = TextKeys.TEXT;
                                                                if (Checks.areEqual(propertyKey, x)) {
                                                                    Object next3 = oldEntry.source.properties.get(x);
                                                                    List list2 = (List) next3;
                                                                    TextSource w2 = list2 != null ? (TextSource) ListUtil.firstOrNull(list2) : null;
                                                                    Object next4 = propertyMap.get(x);
                                                                    List list3 = (List) next4;
                                                                    TextSource w3;
                                                                    if (list3 != null) {
                                                                        w3 = (TextSource) ListUtil.firstOrNull(list3);
                                                                    } else {
                                                                        w3 = null;
                                                                    }
                                                                    if (!Checks.areEqual(w2, w3)) {
                                                                        String value3 = String.valueOf(w3);
                                                                        ViewAdapterHolder viewAdapterHolder2 = contentCaptureManager.contentCapture;
                                                                        if (viewAdapterHolder2 != null) {
                                                                            AutofillId x3 = viewAdapterHolder2.createAutofillId(nodeId);
                                                                            if (x3 == null) {
                                                                                throw StringUtil.error("Invalid content capture ID");
                                                                            }
                                                                            ((ContentCaptureSession) viewAdapterHolder2.primary)
                                                                                    .notifyViewTextChanged(x3, value3);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            j4 >>= 8;
                                                        }
                                                        if (i17 != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (i16 == length4) {
                                                        break;
                                                    }
                                                    i16++;
                                                }
                                            }
                                        }
                                    }
                                    j2 >>= 8;
                                }
                                if (i9 != 8) {
                                    break;
                                }
                            }
                            if (i8 == length2) {
                                break;
                            }
                            i8++;
                        }
                    }
                    // The old snapshot is cleared only after the disappear and text-change passes
                    // have used it.
                    intKeyCache.clear();
                    SemanticsNodeTable nodeTable2 = contentCaptureManager.currentNodes();
                    int[] keys5 = nodeTable2.keys;
                    Object[] values = nodeTable2.values;
                    long[] metadata5 = nodeTable2.metadata;
                    int length5 = metadata5.length - 2;
                    // Snapshot the current nodes for the next comparison
                    if (length5 >= 0) {
                        int i = 0;
                        while (true) {
                            long j5 = metadata5[i];
                            if ((~j5 << 7 & j5 & 0x8080808080808080L) != -9187201950435737472L) {
                                int i19 = 8 - (~(i - length5) >>> 31);
                                for (int i20 = 0; i20 < i19; i20++) {
                                    if ((j5 & 0xffL) < 128L) {
                                        int i21 = (i << 3) + i20;
                                        int i22 = keys5[i21];
                                        EntryHolder holder2 = (EntryHolder) values[i21];
                                        // Each occupied slot gets an entry pairing the node with
                                        // the current table, and these become the old entries for
                                        // the next run.
                                        intKeyCache.put(i22, new FilteredList(holder2.node, contentCaptureManager.currentNodes()));
                                    }
                                    j5 >>= 8;
                                }
                                if (i19 != 8) {
                                    break;
                                }
                            }
                            if (i == length5) {
                                break;
                            }
                            i++;
                        }
                    }
                    // Saves the root the same way, for the next sendSubtreeChanges comparison.
                    contentCaptureManager.previousRoot = new FilteredList(contentCaptureView2.getSemanticsOwner().rootNode(),
                            contentCaptureManager.currentNodes());
                    // Cleared only when the whole diff finishes; if any step throws, the flag
                    // stays set.
                    contentCaptureManager.checkPending = false;
                }
                return;
            }
            case 3: {
                // The target is a frame handle, and the scheduler it points to owns the animation
                // list, the delay map and the stored frame runnable used to repost.
                FrameScheduler frameScheduler = (FrameScheduler) ((FrameScheduler) obj).frameHandle.scheduler;
                // One timestamp becomes every animation's lastFrameTime for this frame. The second
                // read below is used only to compare start delays.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = frameScheduler.animations;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                for (int i23 = 0; i23 < arrayList.size(); i23++) {
                    SpringMotion animation = (SpringMotion) arrayList.get(i23);
                    if (animation != null) {
                        DelayMap delays = frameScheduler.delays;
                        // An animation with a start delay is skipped while its delay time is at or
                        // after now. Once the time has passed, the delay entry is removed and the
                        // animation starts stepping on this frame.
                        Long l = (Long) delays.get(animation);
                        if (l != null) {
                            // Still delayed: skip this frame
                            if (l >= uptimeMillis2) {
                                continue;
                            }
                            delays.remove(animation);
                        }
                        long j6 = animation.lastFrameTime;
                        // A lastFrameTime of 0 marks the first frame, which only records the time
                        // and applies the current value; the spring is first stepped on the next
                        // frame.
                        if (j6 == 0L) {
                            animation.lastFrameTime = uptimeMillis;
                            animation.applyValue(animation.value);
                        } else {
                            animation.lastFrameTime = uptimeMillis;
                            float durationScale = SpringMotion.getScheduler().durationScale;
                            // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5
                            // becomes 32 ms. A scale of 0 turns the step into Integer.MAX_VALUE
                            // ms, which drives the spring straight to rest.
                            long deltaT = durationScale == 0.0F ? 2147483647L : (long) ((uptimeMillis - j6) / durationScale);
                            boolean endRequested = animation.endRequested;
                            float f2 = animation.pendingPosition;
                            boolean z;
                            // A requested end jumps to the final position, first applying any
                            // pending target, where Float.MAX_VALUE means none is pending. It then
                            // zeroes velocity and marks the animation done.
                            if (endRequested) {
                                if (f2 != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = f2;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                }
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0F;
                                animation.endRequested = false;
                                z = true;
                            } else {
                                SpringSolver springSolver = animation.spring;
                                float f3 = animation.value;
                                float f4 = animation.velocity;
                                // When a new target is pending, the spring runs half the step
                                // toward the old target, switches target, then runs the other
                                // half. Integer halving drops a millisecond from odd steps: 33 ms
                                // runs as 16 and 16.
                                if (f2 != Float.MAX_VALUE) {
                                    long half = deltaT / 2L;
                                    Point2 a2 = springSolver.update(f3, f4, half);
                                    SpringSolver springSolver2 = animation.spring;
                                    springSolver2.finalPosition = animation.pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                    Point2 a3 = springSolver2.update(a2.value, a2.velocity, half);
                                    animation.value = a3.value;
                                    animation.velocity = a3.velocity;
                                } else {
                                    Point2 a4 = springSolver.update(f3, f4, deltaT);
                                    animation.value = a4.value;
                                    animation.velocity = a4.velocity;
                                }
                                // Clamps the value into the finite float range before the settle
                                // test.
                                float f5 = animation.value = Math.min(animation.value = Math.max(animation.value, -3.4028235E38F),
                                        Float.MAX_VALUE);
                                float f7 = animation.velocity;
                                SpringSolver springSolver3 = animation.spring;
                                springSolver3.getClass();
                                // The spring counts as settled only when both velocity and
                                // distance to the final position are under their thresholds. It
                                // then snaps exactly to the final position with zero velocity.
                                if (Math.abs(f7) < springSolver3.velocityThreshold
                                        && Math.abs(f5 - (float) springSolver3.finalPosition) < springSolver3.valueThreshold) {
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0F;
                                    z = true;
                                } else {
                                    z = false;
                                }
                            }
                            // The value is clamped again and pushed to the property on every
                            // frame, settled or not.
                            animation.applyValue(animation.value = Math.max(animation.value = Math.min(animation.value, Float.MAX_VALUE),
                                    -3.4028235E38F));
                            // A finished animation is unregistered from the global scheduler: its
                            // delay is removed and its list slot set to null instead of being
                            // removed. That keeps the indexes of this loop valid, and listDirty
                            // schedules a compaction. Resetting lastFrameTime makes a restart take
                            // the first-frame path.
                            if (z) {
                                ArrayList arrayList2 = animation.endListeners;
                                animation.running = false;
                                FrameScheduler h = SpringMotion.getScheduler();
                                h.delays.remove(animation);
                                ArrayList arrayList3 = h.animations;
                                int indexOf = arrayList3.indexOf(animation);
                                if (indexOf >= 0) {
                                    arrayList3.set(indexOf, null);
                                    h.listDirty = true;
                                }
                                animation.lastFrameTime = 0L;
                                // Calls the end hook once for each non-null listener, then drops
                                // null listener slots from the back so removals do not shift
                                // indexes still to be visited.
                                for (int i24 = 0; i24 < arrayList2.size(); i24++) {
                                    if (arrayList2.get(i24) != null) {
                                        AnimationHooks.onEnd();
                                    }
                                }
                                for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
                                    if (arrayList2.get(size2) == null) {
                                        arrayList2.remove(size2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compacts null slots only after the frame loop has finished. When the list
                // becomes empty on SDK 33 or later, the duration-scale listener is unregistered
                // and its holder cleared.
                if (frameScheduler.listDirty) {
                    for (int size3 = arrayList.size() - 1; size3 >= 0; size3--) {
                        if (arrayList.get(size3) == null) {
                            arrayList.remove(size3);
                        }
                    }
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ViewAdapterHolder viewAdapterHolder3 = frameScheduler.durationScaleHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((Listener2) viewAdapterHolder3.primary);
                        viewAdapterHolder3.primary = null;
                    }
                    frameScheduler.listDirty = false;
                }
                // Posts the next frame callback only while animations remain, so the loop stops by
                // itself when the last one ends.
                if (arrayList.size() > 0) {
                    ConfigFactory e = frameScheduler.choreographerHolder;
                    TaskRunnable3 d2 = frameScheduler.frameRunnable;
                    ((Choreographer) e.first).postFrameCallback(new FrameTick(d2, 0));
                }
                return;
            }
            case 4:
                drainWorkQueue();
                return;
            case 5:
                ((CarouselLayoutManager) obj).refreshKeylineState();
                return;
            case 6:
                ((PendingUpdate) obj).apply(true);
                return;
            case 7: {
                // Runs the pending runnable at most once per set. If it throws, pending is not
                // cleared and will run again on the next call.
                OneShotRunner runner = (OneShotRunner) obj;
                Runnable runnable = runner.pending;
                if (runnable != null) {
                    runnable.run();
                    runner.pending = null;
                }
                return;
            }
            case 8: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) obj;
                // Reads the popup state once and uses it both to update the icon and to remember
                // it, so the two cannot disagree.
                boolean isPopupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.updateIcon(isPopupShowing);
                delegate.popupShowing = isPopupShowing;
                return;
            }
            case 9:
                ((SettingsState) obj).refresh();
                return;
            case 10:
                loadFontMetadata();
                return;
            case 11:
                CacheKeyRemover.process((CacheKeyRemover) obj);
                return;
            case 12:
                MaterialButton.refreshLayout((MaterialButton) obj);
                return;
            case 13:
                dispatchPendingRequests();
                return;
            case 14: {
                LifecycleDispatcher dispatcher = (LifecycleDispatcher) obj;
                LifecycleEvents events = dispatcher.registry;
                // With no resumed owners, ON_PAUSE is sent and recorded. ON_STOP follows only when
                // nothing is started and a pause has been sent, so a stop is never sent without a
                // pause first.
                if (dispatcher.resumedCount == 0) {
                    dispatcher.pauseSent = true;
                    events.handle(ActionScope.ON_PAUSE);
                }
                if (dispatcher.startedCount == 0 && dispatcher.pauseSent) {
                    events.handle(ActionScope.ON_STOP);
                    dispatcher.stopSent = true;
                }
                return;
            }
            case 15:
                ((ViewRefresher) obj).refresh();
                return;
            case 16:
                expireStaleSessions();
                return;
            case 17:
                MediaCache.update((ButtonState) obj);
                return;
            case 18:
                ((FilterPanel2) obj).refresh();
                return;
            case 19: {
                LinearLayout linearLayout = (LinearLayout) obj;
                // Toggles between GONE (8) and VISIBLE (0). Any state other than VISIBLE,
                // INVISIBLE included, becomes VISIBLE.
                int visibility = 8;
                if (linearLayout.getVisibility() != 0) {
                    visibility = 0;
                }
                linearLayout.setVisibility(visibility);
                return;
            }
            case 20: {
                ResourceCloser closer = (ResourceCloser) obj;
                // closed becomes true only when the close succeeds, or when the resource is not
                // AutoCloseable. A failure is logged instead, and pendingTask is cleared in every
                // case so another close can be scheduled.
                try {
                    ResourceHandle handle = closer.resource;
                    if (handle instanceof AutoCloseable) {
                        CloseUtil.close(handle);
                    }
                    closer.closed = true;
                } catch (Exception e3) {
                    ResourceCloser.logError(NativeBridge.text(-4780512300777373995L, 1688340583087942834L), e3);
                } finally {
                    closer.pendingTask = null;
                }
                return;
            }
            case 21: {
                SettleRunnable settle = (SettleRunnable) obj;
                // Cleared first, so the settle call below can post this job again.
                settle.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settle.behavior;
                DragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                // While the drag helper is still moving the sheet, settling continues toward the
                // same target state. When it has stopped and the sheet is still in state 2, the
                // sheet is moved to the target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settle.settle(settle.targetState);
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(settle.targetState);
                }
                return;
            }
            case 22: {
                ViewGroup viewGroup = (RecyclerView) obj;
                // Redraws each attached child; the adapter is not notified and no rebind happens.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt != null) {
                        childAt.invalidate();
                    }
                }
                return;
            }
            case 23:
                ((TextInputLayout) obj).inputFrame.requestLayout();
                return;
            case 24: {
                FocusHelper focusHelper = (FocusHelper) obj;
                // The queued IME requests are merged into at most one input restart and one
                // show-or-hide, then applied in order. The pending runnable is cleared at the
                // start so a new batch can be scheduled while this one runs.
                ObjectIds objectIds = focusHelper.inputBridge;
                focusHelper.pendingRunnable = null;
                ObjectVector scopeBase = (ObjectVector) focusHelper.requests;
                View view4 = focusHelper.view;
                // If this view is not focused and some other view that is a text editor holds
                // focus, the queued requests are dropped without touching the keyboard.
                if (!view4.isFocused()) {
                    View focused = view4.getRootView().findFocus();
                    // Another text editor holds focus: drop the queued requests
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        scopeBase.clear();
                        return;
                    }
                }
                Object[] objArr = scopeBase.items;
                int count = scopeBase.size;
                Boolean restartInput = null;
                Boolean showKeyboard = null;
                // Ordinal 0 sets restart and show to true, ordinal 1 sets both to false, and
                // ordinals 2 and 3 set only the show flag unless an ordinal 1 came earlier. For
                // example, [0, 3] gives restart true and show equal to whether ordinal 3 is
                // ShowKeyboard, while [1, 2] leaves both false.
                for (int i31 = 0; i31 < count; i31++) {
                    ImeRequest request = (ImeRequest) objArr[i31];
                    int ordinal = request.ordinal();
                    if (ordinal == 0) {
                        restartInput = Boolean.TRUE;
                        showKeyboard = restartInput;
                    } else if (ordinal == 1) {
                        restartInput = Boolean.FALSE;
                        showKeyboard = restartInput;
                    } else if ((ordinal == 2 || ordinal == 3) && !Checks.areEqual(restartInput, Boolean.FALSE)) {
                        showKeyboard = request == ImeRequest.ShowKeyboard;
                    }
                }
                // The queue is cleared before any IME call, so requests queued during those calls
                // start a new batch.
                scopeBase.clear();
                // A true restart happens before showing or hiding; a false restart is done after
                // them, at the end.
                if (Checks.areEqual(restartInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((LazyValue) objectIds.inputMethodManager).getValue())
                            .restartInput((View) objectIds.view);
                }
                if (showKeyboard != null) {
                    WindowInsetsController controller = null;
                    // Showing uses the root view's WindowInsetsController when there is one. It
                    // then focuses the editor if it is a text editor or in edit mode, otherwise
                    // uses the current focus, and finally falls back to the content view.
                    if (showKeyboard) {
                        ConfigFactory views = (ConfigFactory) ((ControllerHolder) objectIds.controller).holder;
                        View rootView = (View) views.second;
                        if (rootView != null && Build.VERSION.SDK_INT < 33) {
                            ((InputMethodManager) rootView.getContext().getSystemService("input_method")).isActive();
                        }
                        if (rootView != null) {
                            controller = rootView.getWindowInsetsController();
                        }
                        if (controller != null) {
                            controller.show(WindowInsets.Type.ime());
                        }
                        View editorView = (View) views.first;
                        if (editorView != null) {
                            View view5;
                            if (!editorView.isInEditMode() && !editorView.onCheckIsTextEditor()) {
                                view5 = editorView.getRootView().findFocus();
                            } else {
                                editorView.requestFocus();
                                view5 = editorView;
                            }
                            if (view5 == null) {
                                view5 = editorView.getRootView().findViewById(android.R.id.content);
                            }
                            // Posts to the chosen view only when its window has focus.
                            if (view5 != null && view5.hasWindowFocus()) {
                                view5.post(new ViewPoster(view5, 0));
                            }
                        }
                    } else {
                        ConfigFactory views = (ConfigFactory) ((ControllerHolder) objectIds.controller).holder;
                        View rootView = (View) views.second;
                        if (rootView != null) {
                            controller = rootView.getWindowInsetsController();
                        }
                        if (controller != null) {
                            // The flag records whether the IME type is reported controllable while
                            // the listener is attached. If it is not, the keyboard is also hidden
                            // through InputMethodManager, and the controller is then asked to hide
                            // it as well.
                            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                            WindowInsetsController.OnControllableInsetsChangedListener listener = (c, types) -> atomicBoolean.set((types & WindowInsets.Type.ime()) != 0);
                            controller.addOnControllableInsetsChangedListener(listener);
                            if (!atomicBoolean.get() && rootView != null) {
                                ((InputMethodManager) rootView.getContext().getSystemService("input_method"))
                                        .hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                            }
                            controller.removeOnControllableInsetsChangedListener(listener);
                            controller.hide(WindowInsets.Type.ime());
                        } else {
                            View editorView = (View) views.first;
                            if (editorView != null) {
                                ((InputMethodManager) editorView.getContext().getSystemService("input_method"))
                                        .hideSoftInputFromWindow(editorView.getWindowToken(), 0);
                            }
                        }
                    }
                }
                if (Checks.areEqual(restartInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((LazyValue) objectIds.inputMethodManager).getValue())
                            .restartInput((View) objectIds.view);
                }
                return;
            }
            default: {
                // Tears down everything the registry tracks, with each collection under its own
                // lock. The collections that get listeners removed, views detached or dialogs
                // dismissed are first copied into a list, and the copy is iterated before the
                // original is cleared.
                HookRegistry hookRegistry = (HookRegistry) obj;
                synchronized (hookRegistry.pendingActions) {
                    // Pending actions run while the lock is held, so an action that tries to take
                    // this same lock from another thread blocks until the loop ends.
                    for (Runnable r2 : (Collection<Runnable>) hookRegistry.pendingActions.values()) {
                        r2.run();
                    }
                    hookRegistry.pendingActions.clear();
                }
                synchronized (hookRegistry.postedCallbacks) {
                    ArrayList arrayList5 = new ArrayList<>(hookRegistry.postedCallbacks.entrySet());
                    int size5 = arrayList5.size();
                    for (int i33 = 0; i33 < size5; i33++) {
                        Map.Entry entry2 = (Map.Entry) arrayList5.get(i33);
                        // Callback entries hold the view weakly; a collected view is skipped, but
                        // its entry is still cleared below.
                        View view7 = (View) ((WeakReference) entry2.getValue()).get();
                        if (view7 != null) {
                            view7.removeCallbacks((Runnable) entry2.getKey());
                        }
                    }
                    // The posted counter goes down by the number of entries cleared, collected
                    // views included, so it keeps matching what the map held.
                    hookRegistry.postedCount.addAndGet(-hookRegistry.postedCallbacks.size());
                    hookRegistry.postedCallbacks.clear();
                }
                synchronized (hookRegistry.trackedObjects) {
                    hookRegistry.trackedObjects.clear();
                }
                synchronized (hookRegistry.clickViews) {
                    ArrayList arrayList6 = new ArrayList<>(hookRegistry.clickViews);
                    int size6 = arrayList6.size();
                    for (int i34 = 0; i34 < size6; i34++) {
                        View view8 = (View) arrayList6.get(i34);
                        if (view8 != null) {
                            view8.setOnClickListener(null);
                        }
                    }
                    hookRegistry.clickViews.clear();
                }
                synchronized (hookRegistry.touchViews) {
                    ArrayList arrayList7 = new ArrayList<>(hookRegistry.touchViews);
                    int size7 = arrayList7.size();
                    for (int i35 = 0; i35 < size7; i35++) {
                        View view9 = (View) arrayList7.get(i35);
                        if (view9 != null) {
                            view9.setOnTouchListener(null);
                        }
                    }
                    hookRegistry.touchViews.clear();
                }
                synchronized (hookRegistry.hierarchyGroups) {
                    ArrayList arrayList8 = new ArrayList<>(hookRegistry.hierarchyGroups);
                    int size8 = arrayList8.size();
                    for (int i36 = 0; i36 < size8; i36++) {
                        ViewGroup viewGroup2 = (ViewGroup) arrayList8.get(i36);
                        if (viewGroup2 != null) {
                            viewGroup2.setOnHierarchyChangeListener(null);
                        }
                    }
                    hookRegistry.hierarchyGroups.clear();
                }
                synchronized (hookRegistry.dialogs) {
                    ArrayList arrayList9 = new ArrayList<>(hookRegistry.dialogs);
                    int size9 = arrayList9.size();
                    for (int i37 = 0; i37 < size9; i37++) {
                        Dialog dialog = (Dialog) arrayList9.get(i37);
                        // Only dialogs still showing are dismissed; every entry is removed from
                        // the list regardless.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    hookRegistry.dialogs.clear();
                }
                synchronized (hookRegistry.addedViews) {
                    ArrayList arrayList10 = new ArrayList<>(hookRegistry.addedViews);
                    int size10 = arrayList10.size();
                    for (int i38 = 0; i38 < size10; i38++) {
                        View view10 = (View) arrayList10.get(i38);
                        // A view is detached only when its parent is a ViewGroup; views with no
                        // parent are simply forgotten.
                        if (view10 != null && (view10.getParent() instanceof ViewGroup)) {
                            ((ViewGroup) view10.getParent()).removeView(view10);
                        }
                    }
                    hookRegistry.addedViews.clear();
                }
                return;
            }
        }
    }

    /**
     * Dispatches queued requests with at most two in flight, tracked in completedKeys as key →
     * [id, payload, start nanos]. It first re-checks entries that have been in flight for a while,
     * then fills free slots from the task queue. The finally block always clears the scheduled
     * flag and reschedules while work remains.
     */
    private final void dispatchPendingRequests() {
        Metrics metrics = (Metrics) this.target;
        try {
            if (!metrics.enabled) {
                return;
            }
            long now = System.nanoTime();
            Iterator it = metrics.completedKeys.entrySet().iterator();
            // Re-check requests that have been outstanding for five seconds or more
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object[] objArr = (Object[]) entry.getValue();
                // Only entries at least 5 s old (5,000,000,000 ns) are re-checked. A null result
                // logs once per key, because activeKeys.add is true only the first time. Any
                // non-null result clears that mark, and false also frees the slot.
                if (now - (Long) objArr[2] >= 5000000000L) {
                    Boolean result = metrics.checkStatus((Integer) objArr[0], objArr[1]);
                    ConcurrentHashMap.KeySetView activeKeys = metrics.activeKeys;
                    if (result == null) {
                        if (activeKeys.add((String) entry.getKey())) {
                            AppLog.log(NativeBridge.text(-8524486223241417876L, -784630641570476684L),
                                    NativeBridge.text(8700705981903417133L, 5509762059256756216L),
                                    NativeBridge.text(5910549562820355204L, -815298089449508760L) + objArr[0]);
                        }
                    } else {
                        activeKeys.remove(entry.getKey());
                        if (!result) {
                            // The two-argument remove frees the slot only if the key still maps to
                            // this same array, so a newer entry under the same key is left alone.
                            metrics.completedKeys.remove(entry.getKey(), objArr);
                        }
                    }
                }
            }
            // When the ready check is true, no new requests start this round, but the finally
            // block can still reschedule.
            if (metrics.readyCheck.getAsBoolean()) {
                return;
            }
            DispatchGate throttle = metrics.throttle;
            if (throttle != null && !throttle.allow()) {
                return;
            }
            // At most two requests are in flight at a time
            while (metrics.enabled && metrics.completedKeys.size() < 2) {
                ResourceRequest request;
                synchronized (metrics.taskQueue) {
                    request = (ResourceRequest) metrics.taskQueue.pollFirst();
                }
                if (request == null) {
                    return;
                }
                Object[] pending = null;
                // Two exits sit outside the try: breaking releaseOnly only releases the request,
                // while breaking dropPending also frees its in-flight slot before releasing.
                releaseOnly: {
                    dropPending: {
                        try {
                            RequestDecision decision = metrics.decide(request);
                            if (decision == RequestDecision.IGNORED || decision == RequestDecision.DISABLED
                                    || decision == RequestDecision.UNSUPPORTED) {
                                break releaseOnly;
                            }
                            // An already-done request is marked with state 1 and completed at once
                            // without taking a slot.
                            if (decision == RequestDecision.ALREADY_DONE) {
                                request.state = 1;
                                metrics.complete(request, 1, true);
                                continue;
                            }
                            // The key is resolved before the type check and the capacity check.
                            // When it comes back null, the request's defaultKey is used, but only
                            // after those checks.
                            String key = KeyResolver.resolve(request.id, metrics.classLoader, request.spec.payload);
                            if (NativeBridge.text(-7003610758096361257L, -5186468592818393395L).equals(request.spec.type)
                                    && metrics.resolver.isBlocked(key)) {
                                break releaseOnly;
                            }
                            if (!metrics.hasCapacity(request, request.spec.size)) {
                                break releaseOnly;
                            }
                            if (key == null) {
                                key = request.defaultKey;
                            }
                            request.key = key;
                            synchronized (metrics.completedKeys) {
                                // A request whose key is already in flight takes no new slot;
                                // pending stays null, so it is completed below without being
                                // started. With two keys in flight, the request goes back to the
                                // head of the queue and the pass ends.
                                if (!metrics.completedKeys.containsKey(request.key)) {
                                    if (metrics.completedKeys.size() >= 2) {
                                        // No free slot: put the request back at the head of the queue
                                        synchronized (metrics.taskQueue) {
                                            metrics.taskQueue.addFirst(request);
                                        }
                                        return;
                                    }
                                    pending = new Object[]{request.id, request.spec.payload, System.nanoTime()};
                                    metrics.completedKeys.put(request.key, pending);
                                }
                            }
                            // Start happens only for a newly taken slot whose status is not TRUE.
                            // Counters record the attempt before start, and the start and the
                            // non-negative byte size after it, so a size of -1 adds 0.
                            Boolean status = metrics.checkStatus(request.id, request.spec.payload);
                            if (pending != null && !Boolean.TRUE.equals(status)) {
                                RequestCounters counters = metrics.counters;
                                if (counters != null) {
                                    counters.attempts.incrementAndGet();
                                }
                                // A failed start leaves the try through dropPending, which frees
                                // the slot and releases the request.
                                if (!metrics.start(request)) {
                                    break dropPending;
                                }
                                if (counters != null) {
                                    long size = request.spec.size;
                                    counters.started.incrementAndGet();
                                    counters.bytes.addAndGet(Math.max(0L, size));
                                    counters.publish();
                                }
                            }
                            // Reached after a start, or when no start was needed; either way the
                            // request completes and the loop tries to fill the next slot.
                            metrics.complete(request, 1, false);
                            continue;
                        } catch (Throwable e1) {
                            try {
                                AppLog.log(NativeBridge.text(-8524486223241417876L, -784630641570476684L),
                                        NativeBridge.text(8700705981903417133L, 5509762059256756216L),
                                        NativeBridge.text(2443577564324596262L, 7775839293471903482L)
                                                + e1.getClass().getSimpleName());
                            } finally {
                                if (pending != null) {
                                    metrics.completedKeys.remove(request.key, pending);
                                }
                                metrics.release(request);
                            }
                            continue;
                        }
                    }
                    metrics.completedKeys.remove(request.key, pending);
                }
                metrics.release(request);
            }
        } finally {
            // The scheduled flag is cleared before the queue is read, then a new drain is
            // scheduled when enabled and requests are queued or still in flight.
            metrics.scheduled.set(false);
            boolean emptyPending;
            synchronized (metrics.taskQueue) {
                emptyPending = metrics.taskQueue.isEmpty();
            }
            if (metrics.enabled && (!emptyPending || !metrics.completedKeys.isEmpty())) {
                metrics.scheduleDrain();
            }
        }
    }

    /**
     * Either shuts every session down, when the ready check says so, or expires sessions that have
     * gone stale. A ready check that throws RuntimeException counts as false, which leads to the
     * stale sweep.
     */
    private final void expireStaleSessions() {
        TimingListener holder = (TimingListener) this.target;
        boolean flushOnExit = false;
        try {
            flushOnExit = holder.readyCheck.getAsBoolean();
        } catch (RuntimeException e) {
            // A failing check is treated as false
        }
        if (flushOnExit) {
            // Every session is finished with the SHUTDOWN level before both maps are cleared.
            for (TraceSession session : (Collection<TraceSession>) holder.sessions.values()) {
                session.logger.finish(LogLevel2.SHUTDOWN, 0L, NativeBridge.text(-5364424586360635145L, -8400441073240983080L));
            }
            holder.sessions.clear();
            holder.ids.clear();
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        for (TraceSession session : (Collection<TraceSession>) holder.sessions.values()) {
            VersionedState state = session.lock;
            long version;
            // The version is read under the session's lock, then re-read with the other fields
            // under a second lock. A session counts as stale only if it is running, unchanged
            // between the two reads, and last updated at least 30,000 ms ago; with lastUpdate 31 s
            // old it is expired.
            synchronized (state) {
                version = state.version;
            }
            VersionedState state2 = session.lock;
            boolean stale;
            // Running with no update for 30 seconds
            synchronized (state2) {
                stale = state2.running && state2.version == version && currentTimeMillis - state2.lastUpdate >= 30000L;
            }
            if (stale) {
                holder.expire(session, NativeBridge.text(-8105049076520189312L, -916985350056662714L)
                        + session.describe(currentTimeMillis), true);
            }
        }
    }

    /**
     * Consumer loop for the log queue. Under the lock it picks one unit of work: a flush, one
     * action entry, a batch of up to 128 events, or the end of the loop. It does that work with
     * the lock released, then records progress and wakes waiters. On exit the store is closed if
     * it is still open, dead is set and waiters are woken.
     */
    private final void drainWorkQueue() {
        LogQueue queue = (LogQueue) this.target;
        boolean storeClosed = false;
        try {
            while (true) {
                ArrayList batch = new ArrayList<>();
                long flushSeq;
                long lastSeq;
                boolean finished;
                boolean flushRequested;
                QueueEntry single;
                synchronized (queue.lock) {
                    while (true) {
                        queue.clock.getClass();
                        long nanoTime = System.nanoTime();
                        // Stale entries are evicted on each pass while the lock is held. During
                        // shutdown, dedup records that were written and are no longer queued are
                        // flushed and removed.
                        queue.evictStale(nanoTime);
                        if (queue.shuttingDown) {
                            Iterator it = queue.dedupMap.entrySet().iterator();
                            while (it.hasNext()) {
                                DedupRecord record = (DedupRecord) ((Map.Entry) it.next()).getValue();
                                if (record.written && !record.inQueue) {
                                    queue.flushSuppressed(record);
                                    it.remove();
                                }
                            }
                        }
                        flushSeq = queue.flushRequests;
                        // A flush is done only when a request is newer than the last completed
                        // flush and every entry up to pendingFlushSeq has been written. flushSeq
                        // keeps the request count read here, and the flush branch later copies it
                        // into flushedMarker.
                        if (flushSeq > queue.flushedMarker && queue.lastFlushed >= queue.pendingFlushSeq) {
                            lastSeq = 0L;
                            finished = false;
                            flushRequested = true;
                            single = null;
                            break;
                        }
                        QueueEntry peekNext = queue.peekNext();
                        if (peekNext != null) {
                            boolean urgent = false;
                            LogEvent logEvent = peekNext.event;
                            // An entry is urgent when its event is at ERROR level or it carries an
                            // action, or when any entry in warnQueue holds an ERROR event. Urgent
                            // entries skip the batching delay.
                            if ((logEvent != null && "ERROR".equals(logEvent.level)) || peekNext.action != null) {
                                urgent = true;
                            } else {
                                Iterator it2 = queue.warnQueue.iterator();
                                while (it2.hasNext()) {
                                    LogEvent logEvent2 = ((QueueEntry) it2.next()).event;
                                    if (logEvent2 != null && "ERROR".equals(logEvent2.level)) {
                                        urgent = true;
                                        break;
                                    }
                                }
                            }
                            boolean flushing = queue.shuttingDown || queue.flushRequests > queue.flushedMarker;
                            // Batch non-urgent entries until the flush delay has passed
                            if (!urgent && !flushing) {
                                long delay = queue.flushDelayNanos;
                                if (delay > 0L) {
                                    if (queue.flushDeadlineNanos == 0L) {
                                        queue.flushDeadlineNanos = nanoTime + delay;
                                    }
                                    long remaining = queue.flushDeadlineNanos - nanoTime;
                                    if (remaining > 0L) {
                                        long max = Math.max(1L, Math.min(remaining, 250000000L));
                                        try {
                                            // Nanoseconds are split into the millisecond and
                                            // extra-nanosecond arguments of Object.wait, so
                                            // 250,000,000 ns becomes 250 ms and 0 ns.
                                            queue.lock.wait(max / 1000000L, (int) (max % 1000000L));
                                        } catch (InterruptedException unused) {
                                        }
                                        continue;
                                    }
                                }
                            }
                            queue.flushDeadlineNanos = 0L;
                            single = queue.poll();
                            if (single != null) {
                                // An action entry is handled on its own and never batched with
                                // events.
                                if (single.action != null) {
                                    lastSeq = single.sequence;
                                    flushSeq = 0L;
                                    finished = false;
                                    flushRequested = false;
                                    break;
                                }
                                batch.add(single.event);
                                lastSeq = single.sequence;
                                // Events are batched until there are 128 or the next entry is
                                // empty or an action. lastSeq follows the last event taken.
                                while (batch.size() < 128) {
                                    QueueEntry next = queue.peekNext();
                                    if (next == null || next.action != null) {
                                        break;
                                    }
                                    batch.add(queue.poll().event);
                                    lastSeq = next.sequence;
                                }
                                flushSeq = 0L;
                                finished = false;
                                flushRequested = false;
                                single = null;
                                break;
                            }
                        }
                        // When nothing is ready, the loop waits unless it is shutting down with
                        // nothing queued and no flush outstanding, which ends it. The wait is cut
                        // short to when the earliest written dedup record reaches 2 s since first
                        // seen: one seen 1.9 s ago gives 100 ms, and every wait stays between 1 ns
                        // and 250 ms.
                        if (!queue.shuttingDown || (queue.queuedCount.get() != 0L || queue.flushRequests > queue.flushedMarker)) {
                            Iterator it3 = queue.dedupMap.values().iterator();
                            long earliest = Long.MAX_VALUE;
                            while (it3.hasNext()) {
                                DedupRecord record = (DedupRecord) it3.next();
                                if (record.written && !record.inQueue) {
                                    earliest = Math.min(earliest, 2000000000L - (nanoTime - record.firstSeenNanos));
                                }
                            }
                            long timeout;
                            if (earliest == Long.MAX_VALUE) {
                                timeout = -1L;
                            } else {
                                timeout = Math.max(1L, earliest);
                            }
                            long max = Math.max(1L,
                                    Math.min(timeout >= 0L
                                    ? Math.min(250000000L, Math.max(1L, timeout)) : 250000000L,
                                    250000000L));
                            try {
                                queue.lock.wait(max / 1000000L, (int) (max % 1000000L));
                            } catch (InterruptedException unused) {
                            }
                            continue;
                        }
                        lastSeq = 0L;
                        flushSeq = 0L;
                        finished = true;
                        flushRequested = false;
                        single = null;
                        break;
                    }
                }
                // The store is closed here and storeClosed is set, so the finally block does not
                // close it a second time.
                if (finished) {
                    queue.closeStore();
                    storeClosed = true;
                    return;
                }
                if (flushRequested) {
                    queue.clock.getClass();
                    long start = System.nanoTime();
                    queue.addStats(queue.flushStore());
                    queue.clock.getClass();
                    long elapsed = Math.max(0L, System.nanoTime() - start);
                    queue.rotations.addAndGet(elapsed);
                    AtomicLong atomicLong = queue.flushes;
                    long current;
                    // The compare-and-set loop keeps the largest elapsed time seen in flushes,
                    // retrying only while this elapsed time is still bigger than the stored value.
                    do {
                        current = atomicLong.get();
                    } while (elapsed > current && !atomicLong.compareAndSet(current, elapsed));
                    synchronized (queue.lock) {
                        // flushedMarker only grows, and notifyAll wakes any thread waiting for its
                        // flush request to complete.
                        queue.flushedMarker = Math.max(queue.flushedMarker, flushSeq);
                        queue.lock.notifyAll();
                    }
                    continue;
                }
                queue.clock.getClass();
                long start = System.nanoTime();
                LogPipeline store = queue.store;
                Stats stats;
                try {
                    if (single != null) {
                        stats = store.handleMessage(single.action);
                    } else {
                        stats = store.processRecords(batch);
                    }
                } catch (Exception unused2) {
                    stats = new Stats(0L, 0L, 1L, 0L);
                }
                if (stats == null) {
                    stats = Stats.EMPTY;
                }
                queue.addStats(stats);
                queue.clock.getClass();
                long elapsed = Math.max(0L, System.nanoTime() - start);
                queue.rotations.addAndGet(elapsed);
                AtomicLong atomicLong = queue.flushes;
                long current;
                do {
                    current = atomicLong.get();
                } while (elapsed > current && !atomicLong.compareAndSet(current, elapsed));
                // When a batch comes back with a count of 0, each event's dedup record is marked
                // written, which makes it part of the suppressed-record flushing and the wait
                // computations above.
                if (single == null && (!batch.isEmpty() && stats.count == 0L)) {
                    Iterator it4 = batch.iterator();
                    while (it4.hasNext()) {
                        DedupRecord deduped = ((LogEvent) it4.next()).dedup;
                        if (deduped != null) {
                            deduped.written = true;
                        }
                    }
                }
                synchronized (queue.lock) {
                    // lastFlushed advances to the last sequence handled; the flush check compares
                    // it with pendingFlushSeq.
                    queue.lastFlushed = Math.max(queue.lastFlushed, lastSeq);
                    queue.lock.notifyAll();
                }
            }
        } catch (RuntimeException e) {
            queue.fileErrors.incrementAndGet();
        } finally {
            if (!storeClosed) {
                queue.closeStore();
            }
            synchronized (queue.lock) {
                queue.dead = true;
                queue.lock.notifyAll();
            }
        }
    }

    private final void loadFontMetadata() {
        FontRequestLoader loader = (FontRequestLoader) this.target;
        // Loading is skipped when no callback is registered.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontFetchResult result = loader.fetch();
            int resultCode = result.status;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any status other than 0 is turned into an exception, and the catch below passes it
            // to the failure callback.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            LogPipeline metadata;
            try {
                // The typeface and the memory-mapped font file both have to be present before the
                // metadata is read from the buffer. The nested trace sections are closed in
                // reverse order by the finally blocks.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Typeface typeface = TypefaceBuilder.createFromFonts(loader.context, new FontFetchResult[]{result}, 0);
                MappedByteBuffer buffer = FontFileMapper.map(loader.context, result.path);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new LogPipeline(typeface, ValueUtil.readMetadata(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, so one that was cleared during the load
            // gets nothing. cleanUp runs once on success and once on failure.
            synchronized (loader.lock) {
                Composables composables = loader.callback;
                if (composables != null) {
                    composables.onLoaded(metadata);
                }
            }
            loader.cleanUp();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                Composables composables2 = loader.callback;
                if (composables2 != null) {
                    composables2.onFailed(th);
                }
            }
            loader.cleanUp();
        }
    }
}
