/*
 * Drives a RecyclerView fling one animation frame at a time from an OverScroller. Each run takes
 * the scroller's movement since the last frame, offers it to nested-scroll parents before and
 * after the list scrolls itself, and then either reposts itself or, once finished, turns leftover
 * velocity into edge glows and clears prefetch state. schedule and run share inRun and
 * postPending: a schedule call made during run is deferred and honored when run ends; otherwise
 * the view goes idle.
 */
package com.pellarix.gramsieve.internal;

import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class ViewFlinger implements Runnable {
    public final RecyclerView recyclerView;
    public OverScroller scroller;
    /**
     * Scroller position at the previous frame; each frame moves only by the change since then.
     */
    public int lastX;
    public int lastY;
    public boolean postPending;
    public Interpolator interpolator;
    public boolean inRun;

    public ViewFlinger(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.inRun = false;
        this.postPending = false;
        this.interpolator = RecyclerView.QUINTIC_INTERPOLATOR;
        this.scroller = new OverScroller(recyclerView.getContext(), this.interpolator);
    }

    /**
     * Removing pending callbacks before posting leaves at most one queued run.
     */
    public final void schedule() {
        if (this.inRun) {
            this.postPending = true;
        }
        else {
            final RecyclerView recyclerView = this.recyclerView;
            recyclerView.removeCallbacks((Runnable)this);
            final int[] sound_no = InsetsAnimation.SOUND_NO;
            recyclerView.postOnAnimation((Runnable)this);
        }
    }

    @Override
    public final void run() {
        final RecyclerView recyclerView = this.recyclerView;
        int[] consumed = recyclerView.reusableIntPair;
        // Without a layout manager there is nothing to scroll, so the fling is cancelled before
        // inRun is set.
        if (recyclerView.layoutManager == null) {
            recyclerView.removeCallbacks((Runnable)this);
            this.scroller.abortAnimation();
            return;
        }
        this.postPending = false;
        this.inRun = true;
        // Pending adapter updates are applied first so that scrolling acts on the current layout.
        recyclerView.consumePendingUpdateOperations();
        final OverScroller scroller = this.scroller;
        if (scroller.computeScrollOffset()) {
            final int currX = scroller.getCurrX();
            final int currY = scroller.getCurrY();
            // With lastX 100 and currX 130, dx is 30 for this frame.
            int dx = currX - this.lastX;
            int dy = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            final int[] preScrollPair = recyclerView.reusableIntPair;
            preScrollPair[0] = 0;
            preScrollPair[1] = 0;
            // consumed is the same reusable array as preScrollPair, so it holds what nested
            // parents took; type 1 is the non-touch scroll type.
            if (recyclerView.dispatchNestedPreScroll(dx, dy, 1, preScrollPair, (int[])null)) {
                dx -= consumed[0];
                dy -= consumed[1];
            }
            // Mode 2 is OVER_SCROLL_NEVER, so glow handling is skipped.
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.considerReleasingGlowsOnScroll(dx, dy);
            }
            int consumedX;
            int consumedY;
            if (recyclerView.adapter != null) {
                consumed[0] = 0;
                consumed[1] = 0;
                // scrollStep fills consumed with what the list itself scrolled, and dx and dy then
                // hold the remainder.
                recyclerView.scrollStep(dx, dy, consumed);
                consumedX = consumed[0];
                consumedY = consumed[1];
                dx -= consumedX;
                dy -= consumedY;
                recyclerView.layoutManager.getClass();
            }
            else {
                consumedX = 0;
                consumedY = 0;
            }
            if (!recyclerView.itemDecorations.isEmpty()) {
                recyclerView.invalidate();
            }
            final int[] postScrollPair = recyclerView.reusableIntPair;
            postScrollPair[0] = 0;
            postScrollPair[1] = 0;
            // The remainder goes to nested parents, and what they leave becomes unconsumedX and
            // unconsumedY, which drive the end check and the glow direction.
            recyclerView.dispatchNestedScroll(consumedX, consumedY, dx, dy, null, 1, postScrollPair);
            final int unconsumedX = dx - consumed[0];
            final int unconsumedY = dy - consumed[1];
            if (consumedX != 0 || consumedY != 0) {
                recyclerView.dispatchOnScrolled(consumedX, consumedY);
            }
            if (!RecyclerView.awakenScrollBars(recyclerView)) {
                recyclerView.invalidate();
            }
            final int finishedX = (scroller.getCurrX() == scroller.getFinalX()) ? 1 : 0;
            final int finishedY = (scroller.getCurrY() == scroller.getFinalY()) ? 1 : 0;
            // Scrolling ends once the scroller is done or no axis can still move
            final int done = (!scroller.isFinished() && ((finishedX == 0 && unconsumedX == 0) || (finishedY == 0 && unconsumedY == 0))) ? 0 : 1;
            recyclerView.layoutManager.getClass();
            // Scrolling continues only if some axis is still moving and all of its offered delta
            // was consumed. A vertical fling that reaches the list end with 20 px left over has
            // unconsumedY 20 and finishedX 1, so done is 1.
            if (done != 0) {
                if (recyclerView.getOverScrollMode() != 2) {
                    // One overall speed takes the sign of each axis's leftover, and a glow absorbs
                    // it only if it is not already animating.
                    final int velocity = (int)scroller.getCurrVelocity();
                    int velocityX;
                    if (unconsumedX < 0) {
                        velocityX = -velocity;
                    }
                    else if (unconsumedX > 0) {
                        velocityX = velocity;
                    }
                    else {
                        velocityX = 0;
                    }
                    int velocityY;
                    if (unconsumedY < 0) {
                        velocityY = -velocity;
                    }
                    else if (unconsumedY <= 0) {
                        velocityY = 0;
                    }
                    else {
                        velocityY = velocity;
                    }
                    if (velocityX < 0) {
                        recyclerView.ensureLeftGlow();
                        if (recyclerView.leftGlow.isFinished()) {
                            recyclerView.leftGlow.onAbsorb(-velocityX);
                        }
                    }
                    else if (velocityX > 0) {
                        recyclerView.ensureRightGlow();
                        if (recyclerView.rightGlow.isFinished()) {
                            recyclerView.rightGlow.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        recyclerView.ensureTopGlow();
                        if (recyclerView.topGlow.isFinished()) {
                            recyclerView.topGlow.onAbsorb(-velocityY);
                        }
                    }
                    else if (velocityY > 0) {
                        recyclerView.ensureBottomGlow();
                        if (recyclerView.bottomGlow.isFinished()) {
                            recyclerView.bottomGlow.onAbsorb(velocityY);
                        }
                    }
                    if (velocityX != 0 || velocityY != 0) {
                        final int[] sound_NO = InsetsAnimation.SOUND_NO;
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // Once the fling ends, prefetch positions are reset to -1 and the count to 0.
                final OverScrollState prefetchState = recyclerView.prefetchRegistry;
                final int[] positions = (int[]) prefetchState.positions;
                if (positions != null) {
                    Arrays.fill(positions, -1);
                }
                prefetchState.count = 0;
            }
            else {
                // inRun is still true here, so this only sets postPending; the repost happens at
                // the end of run.
                this.schedule();
                final ScrollListener listener = recyclerView.scrollListener;
                if (listener != null) {
                    listener.onScrolled(recyclerView, consumedX, consumedY);
                }
            }
        }
        recyclerView.layoutManager.getClass();
        this.inRun = false;
        // A pending request reposts the runnable; otherwise the list goes idle (scroll state 0)
        // and the non-touch nested scroll stops. This also runs when computeScrollOffset reports
        // no further movement.
        if (this.postPending) {
            recyclerView.removeCallbacks((Runnable)this);
            final int[] sound_NO2 = InsetsAnimation.SOUND_NO;
            recyclerView.postOnAnimation((Runnable)this);
        }
        else {
            recyclerView.setScrollState(0);
            recyclerView.stopNestedScroll(1);
        }
    }
}
