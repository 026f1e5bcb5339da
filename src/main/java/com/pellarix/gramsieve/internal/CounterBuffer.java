/*
 * Bundles unrelated behaviors behind one class, chosen by the int kind given at construction, with
 * target holding the object that kind works on. Each method casts target to the one type it needs,
 * such as a HashSet of hooked methods, a SpringHolder, a menu dispatcher, a CoordinatorLayout, a
 * Parcel or a main-thread Handler. Calling a method on an instance built for another kind
 * therefore throws ClassCastException. hookDrawMethods and hookDrawMethod register DrawHook
 * instances on draw methods, and interceptDraw decides per view whether to draw a count label or
 * proceed with the intercepted call. The spring methods read and return two floats packed into one
 * long, x in the high 32 bits and y in the low 32 bits.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class CounterBuffer extends ColorTransformHolder implements SelectionCallback, MenuActionListener, FrameClock, Initializer, InsetsListener {
    // Bradford cone-response matrix
    public static final CounterBuffer BRADFORD = new CounterBuffer(0, new float[]{
            0.8951f, -0.7502f, 0.0389f,
            0.2664f, 1.7135f, -0.0685f,
            -0.1614f, 0.0367f, 1.0296f
    });

    /**
     * Fixed per instance; picks what the int-only constructor puts in target and what toString
     * returns.
     */
    public final int kind;

    /**
     * Untyped and mutable; each method casts it to the one type it expects.
     */
    public Object target;

    /**
     * Leaves target null, so any method that dereferences target fails until a caller assigns it;
     * the boolean parameter is not read.
     */
    public CounterBuffer(int kind, boolean unused) {
        this.kind = kind;
    }

    public CounterBuffer(TextView textView) {
        this.kind = 20;
        // Kind 20 wraps the given text view in an emoji helper.
        this.target = new EmojiTextViewHelper(textView);
    }

    public CounterBuffer(EditText editText) {
        this.kind = 19;
        // Kind 19 wraps the edit text in a ViewAdapterHolder with the fixed argument 6.
        this.target = new ViewAdapterHolder(editText, 6);
    }

    public CounterBuffer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CounterBuffer(Context context) {
        this.kind = 18;
        // Keeps the application context rather than the one passed in, so an activity passed here
        // is not held by this object.
        this.target = context.getApplicationContext();
    }

    public CounterBuffer(int kind) {
        this.kind = kind;
        // Kinds 7, 9, 13, 15 and 23 get their own container or handler: 9 is the HashSet the
        // draw-hook methods use to hook each Method once, 13 the set behind addNode and
        // removeNode, 15 the concurrent key set behind containsKey, 23 the main-looper Handler
        // behind runOnMainThread. Every other kind gets an accessibility wrapper that refers back
        // to this instance.
        switch (kind) {
            case 7:
                this.target = new Observable();
                return;
            case 9:
                this.target = new HashSet<>();
                return;
            case 13:
                this.target = new DepthSortedSet(DepthComparator.INSTANCE);
                return;
            case 15:
                this.target = ConcurrentHashMap.newKeySet();
                return;
            case 23:
                this.target = new Handler(Looper.getMainLooper());
                return;
            default:
                this.target = new AccessibilityNodeProviderWrapper(this);
                return;
        }
    }

    /**
     * For views collapsed by the filter, draws a centered count label instead of their content;
     * every other view is drawn by proceeding with the original call.
     */
    public static Object interceptDraw(View v, Canvas canvas, boolean drawSummary, InvocationChain chain) {
        // A view with no filter state, an action other than COLLAPSE, or a null canvas skips the
        // summary branch and proceeds with the intercepted call.
        ViewFilterState state = ViewFilterUtils.getViewState(v);
        if (state != null) {
            FilterConfig.Action action = state.action;
            FilterConfig.Action collapse = FilterConfig.Action.COLLAPSE;
            if (action == collapse && canvas != null) {
                // Without a summary the call returns null and neither draws nor proceeds, so the
                // collapsed view paints nothing.
                if (!drawSummary) {
                    return null;
                }

                // State is read again, and only a count above zero yields a label; a collapsed
                // view with count 0 or less is reported as handled with TRUE but draws nothing.
                ViewFilterState stateAfter = ViewFilterUtils.getViewState(v);
                int totalCount = (stateAfter != null && stateAfter.action == collapse) ? stateAfter.count : 0;
                if (totalCount <= 0) {
                    return Boolean.TRUE;
                }

                // Saving before clipping and restoring in finally keeps the clip from leaking into
                // whatever is drawn after this view, even when building the label throws.
                int ckpt = canvas.save();
                try {
                    float left = v.getX();
                    float top = v.getY();
                    float w = v.getWidth();
                    // Height is clamped at zero so the clip rectangle and the text size below
                    // never go negative.
                    float h = Math.max(0, v.getHeight());
                    canvas.clipRect(left, top, left + w, top + h);
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setColor(0x99888888);
                    // Text is 55 percent of the view height with a floor of 1; a 40 pixel tall
                    // view gets size 22, a 0 pixel tall one gets size 1.
                    p.setTextSize(Math.max(1f, h * 0.55f));
                    p.setTextAlign(Paint.Align.CENTER);
                    float cx = left + w / 2f;
                    // Shifting by half of ascent plus descent centers the glyphs vertically around
                    // the middle; with ascent -16, descent 4 and height 40, cy is top + 20 + 6 =
                    // top + 26.
                    float cy = top + h / 2f - (p.ascent() + p.descent()) / 2f;
                    // Three candidate texts, each containing the count, are passed to
                    // ContextUtil.find with the view's context and class loader, and the text it
                    // returns is drawn.
                    String label = ContextUtil.find(v.getContext(), v.getClass().getClassLoader(),
                            NativeBridge.text(-991211481090854390L, 7440367198573614476L) + totalCount
                                    + NativeBridge.text(6984633843426989575L, -346664274291304204L),
                            totalCount + NativeBridge.text(8577214589405975535L, -7224559148526752808L),
                            NativeBridge.text(-6966727788405932435L, 3175776965286859564L) + totalCount);
                    canvas.drawText(label, cx, cy, p);
                    return Boolean.TRUE;
                } finally {
                    canvas.restoreToCount(ckpt);
                }
            }
        }

        Object result;
        // Both branches proceed identically, so non-collapsed views always get the original call's
        // result.
        switch (chain.kind) {
            case 0:
                result = chain.invocation.proceed();
                break;
            default:
                result = chain.invocation.proceed();
                break;
        }
        return result;
    }

    /**
     * Returns null for a null value or loader, when no method matches, and when anything thrown
     * during lookup or the call is caught.
     */
    public static String describeWith(ClassLoader cl, Object val) {
        if (val == null || cl == null) return null;
        try {
            for (Method m : ReflectUtil.loadMapped(cl, NativeBridge.text(-4351434105897129212L, 729337449777928215L))
                    .getMethods()) {
                // Takes the first public method with the looked-up name whose single parameter
                // type accepts the runtime class of val, and invokes it with a null receiver, so
                // only a static method can succeed; a non-String result becomes null.
                if (NativeBridge.text(-8872943257053138416L, 2254458094469842323L).equals(ReflectUtil.memberName(m))
                        && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isAssignableFrom(val.getClass())) {
                    Object r = m.invoke(null, val);
                    return r instanceof String ? (String) r : null;
                }
            }
            return null;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String describeWithPrefix(int keyword, ClassLoader cl, Object val) {
        // An absent or empty description yields null, so a prefix is never returned alone;
        // otherwise the keyword's prefix, a fixed separator and the description are joined.
        String arrayString = describeWith(cl, val);
        if (arrayString == null || arrayString.isEmpty()) return null;
        return StringUtil.join(StringUtil.prefixFor(keyword),
                NativeBridge.text(-327162863447406901L, -7123086025147610256L), arrayString);
    }

    public void translate(float c1, float c2) {
        ((SettingsSource) this.target).getSink().lineTo(c1, c2);
    }

    @Override
    public long computeTick(int source, long consumed, long available) {
        // Works only when the holder's enabled flag is true and the y half of available is not
        // negative; otherwise it consumes nothing and returns 0.
        SpringHolder holder = (SpringHolder) this.target;
        SpringPair tmp = holder.springs;
        if ((Boolean) holder.enabled.get()) {
            int availableY = (int) (available & 0xffffffffL);
            // The test is written as not-less-than-zero, so a NaN y also passes.
            if (!(Float.intBitsToFloat(availableY) < 0f)) {
                float primitiveBegin = tmp.primary.getPrimitive();
                // The y half of consumed is added to the primary spring's value; the x halves of
                // both arguments are ignored.
                float primitiveEnd = Float.intBitsToFloat((int) (consumed & 0xffffffffL)) + primitiveBegin;
                tmp.primary.setPrimitive(primitiveEnd);

                float velocityBegin = tmp.secondary.getPrimitive();
                float positionBegin = tmp.secondary.getPrimitive();
                // The secondary spring is advanced to its current value plus the available y;
                // velocityBegin and positionBegin read the same value.
                tmp.advance(Float.intBitsToFloat(availableY) + positionBegin);

                float velocityDelta = tmp.secondary.getPrimitive() - velocityBegin;
                // Packs x as 0 in the high 32 bits and the change of the secondary spring in the
                // low 32 bits; a change of 3.5 gives 0x0000000040600000.
                return ((long) Float.floatToRawIntBits(0f)) << 32 | Float.floatToRawIntBits(velocityDelta) & 0xFFFFFFFFL;
            }
        }
        return 0L;
    }

    @Override
    public Object createDelay(long velocity, Continuation advance) {
        SpringHolder rendererBase = (SpringHolder) this.target;
        SpringPair settingsSource = rendererBase.springs;
        // A timed run starts only when the velocity, converted with TimeSpan.secs, and the
        // secondary spring value are both negative; otherwise a zero TimeSpan is returned at once.
        if (TimeSpan.secs(velocity) < 0f && settingsSource.secondary.getPrimitive() < 0f) {
            return ContextUtil.runTimed(settingsSource, TimeSpan.secs(velocity), rendererBase.anchor, rendererBase.limit,
                    (BaseContinuation) advance);
        }
        return new TimeSpan(0L);
    }

    @Override
    public void initialize(LoadCallback callback) {
        // At most one worker thread and no core threads; the unbounded deque queues further tasks
        // instead of rejecting them.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
                0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(),
                new NamedThreadFactory("EmojiCompatInitializer")
        );
        // Lets the single worker end after 15 idle seconds so the pool does not keep a thread
        // alive once loading is done.
        threadPool.allowCoreThreadTimeOut(true);
        threadPool.execute(new CopyTask(this, callback, threadPool, 5));
    }

    @Override
    public long frameOffset(int source, long available) {
        SpringHolder holder = (SpringHolder) this.target;
        SpringPair tmp = holder.springs;
        // Runs only when enabled and the y half of available is zero or negative; a positive y
        // returns 0 without advancing anything.
        if ((Boolean) holder.enabled.get()) {
            int availableY = (int) (0xffffffffL & available);
            if (!(Float.intBitsToFloat(availableY) > 0f)) {
                float v1Begin = tmp.secondary.getPrimitive();
                float positionBegin = tmp.secondary.getPrimitive();
                tmp.advance(Float.intBitsToFloat(availableY) + positionBegin);
                // Only a real change in the secondary spring produces a result derived from
                // available by LongValue2.copyDefault; an unchanged spring returns 0.
                if (v1Begin != tmp.secondary.getPrimitive()) {
                    return LongValue2.copyDefault(available, 0.0F, 2);
                }
            }
        }
        return 0L;
    }

    @Override
    public void onSelectionChanged(MenuHolder menu, boolean allMenusAreClosing) {
        // An item-backed menu has its presenter's delegate closed before the listener hears of the
        // change.
        if (menu instanceof MenuItemImpl) {
            ((MenuItemImpl) menu).presenter.getDelegate().close(false);
        }
        SelectionCallback listenerMaybe = ((MenuSelectionState) this.target).listener;
        if (listenerMaybe != null) {
            listenerMaybe.onSelectionChanged(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean isSelectable(MenuHolder menu) {
        MenuSelectionState dispatcher = (MenuSelectionState) this.target;
        // The menu the dispatcher currently holds is never selectable, and with no listener no
        // menu is.
        if (menu != dispatcher.current) {
            SelectionCallback listener = dispatcher.listener;
            if (listener != null) {
                return listener.isSelectable(menu);
            }
        }
        return false;
    }

    @Override
    public void onPrepareMenu(MenuHolder menu, MenuItemState bindings) {
        MenuDispatcher dispatcher = (MenuDispatcher) this.target;
        Handler handler = dispatcher.handler;
        // A null token removes every pending callback and message, so at most one delayed dispatch
        // is outstanding.
        handler.removeCallbacksAndMessages(null);
        ArrayList list = dispatcher.bindings;
        int size = list.size();
        int index = 0;
        // Linear search for the binding whose second element is this menu; index becomes -1 when
        // none matches, and then nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((Binding) list.get(index)).second) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // The binding after the match is passed on, or null when the match is last; with bindings
        // A, B, C a match on B passes C, a match on C passes null.
        Binding tailOption = index < list.size() ? (Binding) list.get(index) : null;
        // Using the menu as token lets onOptionsSelected cancel this task, which runs 200 ms from
        // now on the uptime clock.
        handler.postAtTime(new MenuDispatchTask(this, tailOption, bindings, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat insets = windowInsetsCompat;
        WindowInsetsImpl delegateWindowInsets = windowInsetsCompat.insets;
        CoordinatorLayout plugin = (CoordinatorLayout) this.target;
        // Work happens only when the insets differ from the last applied ones, so repeated equal
        // insets trigger no layout.
        if (!Objects.equals(plugin.lastInsets, insets)) {
            plugin.lastInsets = insets;
            // A positive top inset turns on drawing of the status bar background.
            boolean value = insets.getSystemWindowInsetTop() > 0;
            plugin.drawStatusBarBackground = value;
            boolean originalBackground2 = plugin.getBackground() == null;
            boolean inverted = !originalBackground2;
            // The layout stays drawable when it must paint the status bar background or has a
            // background of its own; only with neither is willNotDraw set.
            boolean result = value || inverted;
            plugin.setWillNotDraw(!result);
            if (!delegateWindowInsets.isRound()) {
                int count = plugin.getChildCount();
                for (int index = 0; index < count; index++) {
                    View child = plugin.getChildAt(index);
                    int[] ids = ViewHelper.ids;
                    if (child.getFitsSystemWindows()
                            && ((CoordinatorParams) child.getLayoutParams()).behavior != null
                            && delegateWindowInsets.isRound()) {
                        break;
                    }
                }
            }
            // Layout is requested once per change of insets, and the insets go back to the caller
            // unchanged.
            plugin.requestLayout();
        }
        return insets;
    }

    @Override
    public void onOptionsSelected(MenuHolder menu, MenuItem menuItem) {
        Handler handler = ((MenuDispatcher) this.target).handler;
        // Cancels only the delayed dispatch posted for this menu in onPrepareMenu.
        handler.removeCallbacksAndMessages(menu);
    }

    public void addNode(ComposeHost anObject) {
        boolean result = anObject.isAttached();
        // Unattached nodes are rejected through Preconditions2 before they reach the set.
        if (!result)
            Preconditions2.throwIllegalState("DepthSortedSet.add called on an unattached node");
        DepthSortedSet anObject2 = (DepthSortedSet) this.target;
        anObject2.add(anObject);
    }

    public void onCommand(int anObject, NodeInfoWrapper anObject2, String aString, Bundle aBundle) {
    }

    public void hookDrawMethod(View aView, ClassHooker aClassHooker, Consumer aConsumer) {
        Object parent = aView.getParent();
        boolean cond = parent instanceof ViewGroup;
        // Views without a ViewGroup parent are left alone.
        cond = !cond;
        if (cond) {
            return;
        }

        {
            // Walks up from the parent's class while it is still a ViewGroup, looking for a
            // declared method with the looked-up name and Canvas, View and long parameters; a
            // class lacking it moves the search to its superclass.
            Class<?> current = aView.getParent().getClass();
            while (current != null && ViewGroup.class.isAssignableFrom(current)) {
                try {
                    String methodName = NativeBridge.text(-6111717538603371654L, 4023969979998198123L);
                    Method dispatchDraw = current.getDeclaredMethod(methodName, Canvas.class, View.class, long.class);
                    HashSet<Method> hookedSet = (HashSet<Method>) this.target;
                    // The HashSet in target makes each Method hooked once across calls, since add
                    // returns false for one already present.
                    boolean added = hookedSet.add(dispatchDraw);
                    boolean shouldSetupHook = added;
                    if (shouldSetupHook) {
                        dispatchDraw.setAccessible(true);
                        // The consumer sees the method before the hook is installed.
                        aConsumer.accept(dispatchDraw);
                        aClassHooker.hook(dispatchDraw, new DrawHook(1));
                    }
                    // The search stops at the first class declaring the method, whether or not it
                    // was newly hooked, so superclass versions are not visited.
                    break;
                } catch (NoSuchMethodException e) {
                    current = current.getSuperclass();
                }
            }
        }
    }

    public NodeInfoWrapper getItem(int anObject) {
        return null;
    }

    public void writeByte2(byte anObject) {
        Parcel parcel = (Parcel) this.target;
        parcel.writeByte(anObject);
    }

    public void writeFloat2(float aFloat) {
        Parcel parcel = (Parcel) this.target;
        parcel.writeFloat(aFloat);
    }

    public void writePackedLong(long anObject) {
        // The tag encodes the flags: 0 when they are zero, 1 for 4294967296 (1 shifted left 32), 2
        // for 8589934592 (1 shifted left 33); any other nonzero flags also give tag 0.
        long flags = PackedLong.flags(anObject);
        boolean branch = LongBitsUtil.equal(flags, 0L);
        int tag = 0;
        if (!branch) {
            if (LongBitsUtil.equal(flags, 4294967296L)) {
                tag = 1;
            } else if (LongBitsUtil.equal(flags, 8589934592L)) {
                tag = 2;
            }
        }
        writeByte2((byte) tag);

        // The float part follows the tag for every nonzero flags value; a zero-flag value writes
        // only the tag.
        boolean newBranch = LongBitsUtil.equal(PackedLong.flags(anObject), 0L);
        boolean chkCond = newBranch;
        if (!chkCond) {
            float flo = PackedLong.floatPart(anObject);
            writeFloat2(flo);
        }
    }

    @Override
    public Object scheduleFrame(long consumed, long available, Continuation advance) {
        SpringHolder rendererBase = (SpringHolder) this.target;
        // A timed run starts only for a positive available amount converted by TimeSpan.secs; zero
        // or negative returns a zero TimeSpan.
        if (TimeSpan.secs(available) > 0f) {
            return ContextUtil.runTimed(rendererBase.springs, TimeSpan.secs(available), rendererBase.anchor,
                    rendererBase.limit, (BaseContinuation) advance);
        }
        return new TimeSpan(0L);
    }

    public void runOnMainThread(Runnable anObject) {
        Runnable task = anObject;
        Looper main = Looper.getMainLooper();
        // On the main thread the task runs synchronously before returning; from any other thread
        // it is posted to the kind-23 main-looper Handler and runs later.
        boolean onMain = Looper.myLooper() == main;
        if (onMain) {
            task.run();
        } else {
            Handler h = (Handler) this.target;
            h.post(task);
        }
    }

    public NodeInfoWrapper getFallback(int anObject) {
        return null;
    }

    public ValueProvider requestFuture() {
        EmojiManager manager = EmojiManager.getInstance();
        int current = manager.getLoadState();
        // Load state 1 returns an already resolved true value without registering anything.
        boolean alreadyLoaded = current == 1;
        if (alreadyLoaded) {
            return new ResolvedValue(true);
        }
        // Otherwise a state starting at false is returned, and the InitCallback registered with
        // the manager holds that state and this instance.
        MutableState state = ContextUtil.stateOf(Boolean.FALSE);
        InitCallback initCallback = new InitCallback(state, this);
        manager.addListener(initCallback);
        return state;
    }

    public void setBounds(float left, float top, float right, float bottom) {
        SettingsSource source = (SettingsSource) this.target;
        CanvasSink sink = source.getSink();
        // Size packs width in the high 32 bits and height in the low 32 bits; the new width is the
        // old minus left plus right, the new height the old minus top plus bottom, so 100 by 50
        // with 10, 5, 20, 5 becomes 70 by 40.
        float width = Float.intBitsToFloat((int) (source.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (source.getSize() & 0xffffffffL)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
        boolean widthOk = Float.intBitsToFloat((int) (size >> 32)) >= 0f;
        boolean heightOk = Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0f;
        // Negative width or height is reported through Checks.throwIfInvalid before the size is
        // stored.
        if (!widthOk || !heightOk) {
            Checks.throwIfInvalid("Width and height must be greater than or equal to zero");
        }
        source.setSize(size);
        // After the size is stored, the sink receives lineTo with left and top.
        sink.lineTo(left, top);
    }

    @Override
    public String toString() {
        // Only kinds 0 and 13 have their own text; kind 13 shows the depth-sorted set.
        switch (kind) {
            case 0:
                return "Bradford";
            case 13:
                return ((DepthSortedSet) target).toString();
            default:
                return super.toString();
        }
    }

    public void hookDrawMethods(Class<?> aClass, ClassHooker aClassHooker, FallbackHooker aFallbackHooker) {
        // Only methods declared by this class itself are examined, not inherited ones.
        Method[] methods = aClass.getDeclaredMethods();

        for (Method method : methods) {
            Class<?>[] params = method.getParameterTypes();
            // A draw candidate is non-static, returns void and takes a Canvas as its first
            // parameter, with any further parameters allowed.
            boolean newCond = params.length == 0 || params[0] != Canvas.class || method.getReturnType() != void.class || Modifier.isStatic(method.getModifiers());
            boolean isDraw = !newCond;
            // The HashSet target skips methods already hooked, so repeated calls for the same
            // class hook nothing new.
            boolean add = isDraw && ((HashSet) this.target).add(method);
            if (add) {
                method.setAccessible(true);
                aFallbackHooker.accept(method);
                // These hooks use DrawHook(0), while hookDrawMethod uses DrawHook(1).
                aClassHooker.hook(method, new DrawHook(0));
            }
        }
    }

    public boolean containsKey(String aString) {
        // The null check comes first because ConcurrentHashMap key sets throw NullPointerException
        // on a null lookup.
        return (aString != null)
                && ((ConcurrentHashMap.KeySetView) this.target).contains(aString);
    }

    public boolean onPerformAction(int anObject, int anObject2, Bundle aBundle) {
        return false;
    }

    public boolean removeNode(ComposeHost anObject) {
        boolean attached = anObject.isAttached();
        if (!attached)
            Preconditions2.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        // Same attachment rule as addNode; returns whether the set held the node.
        return ((DepthSortedSet) this.target).remove(anObject);
    }

    public void translateByPivot(float aFloat, float aFloat2, long anObject) {
        CanvasSink sink = ((SettingsSource) this.target).getSink();

        // The long packs x in the high 32 bits and y in the low 32 bits.
        int xBits = (int) (anObject >> 32);
        float v = Float.intBitsToFloat(xBits);
        int yBits = (int) (anObject & 0xffffffffL);

        // The sink receives lineTo with the offset, moveTo with the two floats, then lineTo with
        // the negated offset, in that order.
        sink.lineTo(v, Float.intBitsToFloat(yBits));
        sink.moveTo(aFloat, aFloat2);

        sink.lineTo(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

}
