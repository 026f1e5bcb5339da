package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Item animator for changed items: the old holder's view fades out while the new one fades in
 * (ViewAnimationListener ends each). A holder is handed back to the list when its fade ends.
 */
public class ChangeAnimator extends ItemAnimatorBase {
    public final ArrayList<ChangeRecord> pendingChanges = new ArrayList<>();
    public final ArrayList<RecyclerHolder2> runningAnimations = new ArrayList<>();

    @Override
    public boolean isRunning() {
        return !pendingChanges.isEmpty() || !runningAnimations.isEmpty();
    }

    @Override
    public boolean animateChange(RecyclerHolder2 oldHolder, RecyclerHolder2 newHolder, ChatRef preInfo, ChatRef postInfo) {
        if (oldHolder == newHolder) {
            dispatchFinished(oldHolder);
            return false;
        }
        if (newHolder != null) {
            newHolder.itemView.setAlpha(0.0f);
        }
        pendingChanges.add(new ChangeRecord(oldHolder, newHolder));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        ArrayList<ChangeRecord> changes = new ArrayList<>(pendingChanges);
        pendingChanges.clear();
        for (ChangeRecord change : changes) {
            if (change.oldItem != null) {
                fade(change, change.oldItem, 0.0f, 0);
            }
            if (change.newItem != null) {
                fade(change, change.newItem, 1.0f, 1);
            }
        }
    }

    private void fade(ChangeRecord change, RecyclerHolder2 holder, float alpha, int mode) {
        View view = holder.itemView;
        ViewPropertyAnimator animator = view.animate();
        runningAnimations.add(holder);
        animator.setDuration(changeDuration).alpha(alpha)
                .setListener(new ViewAnimationListener(this, change, animator, view, mode)).start();
    }

    @Override
    public void endAnimation(RecyclerHolder2 viewHolder) {
        // Cancelling a running fade ends it through its listener.
        viewHolder.itemView.animate().cancel();
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeRecord change = pendingChanges.get(i);
            if (change.oldItem == viewHolder || change.newItem == viewHolder) {
                pendingChanges.remove(i);
                viewHolder.itemView.setAlpha(1.0f);
                dispatchFinished(viewHolder);
            }
        }
        finishIfIdle();
    }

    /** The holder's animation is over: the list takes it back. */
    public void dispatchFinished(RecyclerHolder2 holder) {
        if (holder != null) {
            removeAnimatingView(holder);
        }
    }

    /** Once nothing is pending or running, the callbacks waiting for that (pendingList) run once. */
    public void finishIfIdle() {
        if (!isRunning() && pendingList != null && !pendingList.isEmpty()) {
            ArrayList<Object> waiting = new ArrayList<Object>(pendingList);
            pendingList.clear();
            for (Object callback : waiting) {
                ((Runnable) callback).run();
            }
        }
    }
}
