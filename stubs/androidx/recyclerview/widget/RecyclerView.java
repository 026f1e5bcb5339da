// Stand-in: androidx RecyclerView, reduced to an Android ViewGroup that stacks its children.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Interpolator;
import android.widget.EdgeEffect;

import com.pellarix.gramsieve.internal.AdapterHelper;
import com.pellarix.gramsieve.internal.HiddenBucket;
import com.pellarix.gramsieve.internal.ImeActionHandler;
import com.pellarix.gramsieve.internal.ItemAnimatorBase;
import com.pellarix.gramsieve.internal.NodeInfoWrapper;
import com.pellarix.gramsieve.internal.OverScrollState;
import com.pellarix.gramsieve.internal.RecyclerHolder2;
import com.pellarix.gramsieve.internal.RecyclerState;
import com.pellarix.gramsieve.internal.ScrollListener;
import com.pellarix.gramsieve.internal.ViewRecycler;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * A ViewGroup laying its children out top to bottom, scrolled vertically by scrollOffset. v is the
 * layout manager, u the adapter, x the item decorations, P/Q/R/S the left/top/right/bottom edge
 * glows, z0 a reusable pair of consumed distances, m0 the positions queued ahead of a scroll and
 * l0 the listener that queues them; k keeps holders for reuse, n does the child bookkeeping, and
 * F finds the holder of an item view.
 */
public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /** The state of a layout pass: how many items the adapter holds. */
    public static class State {
        public int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    /** The fling curve: fast at first, easing out to a stop. */
    public static final Interpolator QUINTIC_INTERPOLATOR = t -> {
        float f = t - 1.0f;
        return f * f * f * f * f + 1.0f;
    };

    public final int[] reusableIntPair = new int[2];
    public LayoutManager layoutManager;
    public Adapter adapter;
    public final RecyclerState mState = new RecyclerState();
    public final ViewRecycler recycler = new ViewRecycler();
    public final ImeActionHandler adapterHelper = new ImeActionHandler(new AdapterHelper(this), new HiddenBucket());
    public ItemAnimatorBase itemAnimator;
    public int interceptRequestLayoutDepth;
    public boolean layoutRequestEaten;
    private static final WeakHashMap<View, RecyclerHolder2> holders = new WeakHashMap<>();
    public boolean adapterUpdatePending;
    public final ArrayList<Object> itemDecorations = new ArrayList<>();
    public EdgeEffect leftGlow;
    public EdgeEffect topGlow;
    public EdgeEffect rightGlow;
    public EdgeEffect bottomGlow;
    public final OverScrollState prefetchRegistry = new OverScrollState();
    public ScrollListener scrollListener;
    public int scrollState;
    public int scrollOffset;

    /** Arranges the list's items; set through setLayoutManager. */
    public static class LayoutManager {
        public RecyclerView mRecyclerView;

        /** Describes an item's place in the list (its row) to accessibility services. */
        public void onInitializeAccessibilityNodeInfoForItem(View item, NodeInfoWrapper nodeInfo) {
            int row = mRecyclerView == null ? -1 : mRecyclerView.indexOfChild(item);
            if (row >= 0) {
                nodeInfo.info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        row, 1, 0, 1, false, item.isSelected()));
            }
        }
    }

    /** Supplies the list's items: how many there are, a view for each and its content. */
    public abstract static class Adapter<VH extends RecyclerHolder2> {
        public RecyclerView attachedTo;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Marks every item as changed; the list rebuilds its rows on its next layout. */
        public final void notifyDataSetChanged() {
            if (attachedTo != null) {
                attachedTo.adapterUpdatePending = true;
                attachedTo.requestLayout();
            }
        }
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.mRecyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attachedTo = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attachedTo = this;
        }
        adapterUpdatePending = true;
        requestLayout();
    }

    /** True while adapter changes wait for the next layout to reach the rows. */
    public boolean hasPendingAdapterUpdates() {
        return adapterUpdatePending;
    }

    @SuppressWarnings("unchecked")
    private void rebuildRows() {
        adapterUpdatePending = false;
        for (int i = 0; i < getChildCount(); i++) {
            RecyclerHolder2 old = holders.remove(getChildAt(i));
            if (old != null) {
                recycler.recycleViewHolder(old);
            }
        }
        removeAllViews();
        scrollOffset = 0;
        int count = adapter == null ? 0 : adapter.getItemCount();
        mState.itemCount = count;
        for (int position = 0; position < count; position++) {
            RecyclerHolder2 holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            holder.ownerView = this;
            holders.put(holder.itemView, holder);
            addViewInLayout(holder.itemView, -1, generateDefaultLayoutParams(), true);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Brings pending layout work up to date before a scroll step reads the children. */
    public void consumePendingUpdateOperations() {
        if (isLayoutRequested() && getWidth() > 0) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    /** Offers the scroll to nested-scrolling parents first; true when they consumed some. */
    public boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    /** Hands the scroll left over to nested-scrolling parents. */
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /** Ends the nested scroll of the given type. */
    public void stopNestedScroll(int type) {
        stopNestedScroll();
    }

    /** Lets a glow go when the list scrolls away from its edge. */
    public void considerReleasingGlowsOnScroll(int dx, int dy) {
        boolean released = false;
        if (leftGlow != null && !leftGlow.isFinished() && dx > 0) {
            leftGlow.onRelease();
            released = leftGlow.isFinished();
        }
        if (rightGlow != null && !rightGlow.isFinished() && dx < 0) {
            rightGlow.onRelease();
            released |= rightGlow.isFinished();
        }
        if (topGlow != null && !topGlow.isFinished() && dy > 0) {
            topGlow.onRelease();
            released |= topGlow.isFinished();
        }
        if (bottomGlow != null && !bottomGlow.isFinished() && dy < 0) {
            bottomGlow.onRelease();
            released |= bottomGlow.isFinished();
        }
        if (released) {
            postInvalidateOnAnimation();
        }
    }

    /** Scrolls the children as far as the content allows; consumed gets the distance moved. */
    public void scrollStep(int dx, int dy, int[] consumed) {
        int content = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            content += getChildAt(i).getMeasuredHeight();
        }
        int maxOffset = Math.max(0, content - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int moved = target - scrollOffset;
        scrollOffset = target;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(-moved);
        }
        consumed[0] = 0;
        consumed[1] = moved;
    }

    /** Reports a scroll step to the view's scroll-change listener. */
    public void dispatchOnScrolled(int dx, int dy) {
        onScrollChanged(getScrollX(), scrollOffset, getScrollX() - dx, scrollOffset - dy);
    }

    public static boolean awakenScrollBars(RecyclerView recyclerView) {
        return recyclerView.awakenScrollBars();
    }

    /** The left glow, made and sized on first use. */
    public void ensureLeftGlow() {
        if (leftGlow == null) {
            leftGlow = newGlow(getHeight(), getWidth());
        }
    }

    /** The right glow. */
    public void ensureRightGlow() {
        if (rightGlow == null) {
            rightGlow = newGlow(getHeight(), getWidth());
        }
    }

    /** The top glow. */
    public void ensureTopGlow() {
        if (topGlow == null) {
            topGlow = newGlow(getWidth(), getHeight());
        }
    }

    /** The bottom glow. */
    public void ensureBottomGlow() {
        if (bottomGlow == null) {
            bottomGlow = newGlow(getWidth(), getHeight());
        }
    }

    private EdgeEffect newGlow(int width, int height) {
        EdgeEffect glow = new EdgeEffect(getContext());
        glow.setSize(width, height);
        return glow;
    }

    /** The holder of an item view of some list, or null for other views. */
    public static RecyclerHolder2 getChildViewHolderInt(View child) {
        return child == null ? null : holders.get(child);
    }

    /** The holder's adapter position in this list, or -1 when it is invalid or not shown here. */
    public int getAdapterPositionInRecyclerView(RecyclerHolder2 holder) {
        if ((holder.flags & (4 | 8)) != 0) {
            return -1;
        }
        return indexOfChild(holder.itemView);
    }

    /** Holds back layout requests until the matching stopInterceptRequestLayout call. */
    public void startInterceptRequestLayout() {
        interceptRequestLayoutDepth++;
    }

    /** Ends a startInterceptRequestLayout call; at the outermost one a layout held back meanwhile is requested. */
    public void stopInterceptRequestLayout(boolean performLayout) {
        if (interceptRequestLayoutDepth > 0) {
            interceptRequestLayoutDepth--;
        }
        if (interceptRequestLayoutDepth == 0) {
            if (performLayout && layoutRequestEaten) {
                super.requestLayout();
            }
            layoutRequestEaten = false;
        }
    }

    @Override
    public void requestLayout() {
        if (interceptRequestLayoutDepth > 0) {
            layoutRequestEaten = true;
        } else {
            super.requestLayout();
        }
    }

    @Override
    public void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    /** null turns item animations off. */
    public void setItemAnimator(ItemAnimatorBase animator) {
        itemAnimator = animator;
    }

    /** 0 idle, 1 dragging, 2 settling. */
    public void setScrollState(int state) {
        scrollState = state;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop() - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            child.layout(getPaddingLeft(), y, getPaddingLeft() + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adapterUpdatePending) {
            rebuildRows();
        }
        measureChildren(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
    }
}
